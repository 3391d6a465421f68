package com.veldevia.sustream.base;

import androidx.fragment.app.Fragment;

/**
 * What the tab fragments (home, news, settings) and the weather fragment extend; each sets its own
 * view and keeps its own binding.
 */
public abstract class BaseFragment extends Fragment {
}
