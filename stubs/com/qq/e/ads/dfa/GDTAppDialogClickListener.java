// Stand-in for Tencent GDT ad SDK: the app-download dialog's button listener. No ad is ever filled.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
