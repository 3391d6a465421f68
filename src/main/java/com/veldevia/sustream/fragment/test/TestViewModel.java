/*
 * Holds one observable message string, set once at construction, so any observer registered
 * afterward receives it straight away.
 */
package com.veldevia.sustream.fragment.test;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TestViewModel extends ViewModel {

    public final MutableLiveData<String> message;

    public TestViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is dashboard fragment");
    }
}
