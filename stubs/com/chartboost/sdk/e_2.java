// Stand-in for the Chartboost SDK: the banner's listener.
package com.chartboost.sdk;

import com.chartboost.sdk.g.c_2;
import com.chartboost.sdk.g.d_2;
import com.chartboost.sdk.g.f_2;
import com.chartboost.sdk.g.h;
import com.chartboost.sdk.g.i;

public interface e_2 {
    /** A cache ended: the error is null on success. */
    void b(d_2 event, c_2 error);

    void a(i requestType, h impressionId);

    void c(f_2 event, com.chartboost.sdk.g.e_2 error);
}
