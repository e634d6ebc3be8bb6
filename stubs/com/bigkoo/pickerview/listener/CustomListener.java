// Stand-in for the pickerview library's CustomListener (com.bigkoo.pickerview, not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
