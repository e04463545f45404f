/*
 * Start-up requests for first launch, plus the completion check their callbacks report to.
 */
package com.raldeto.webshop.retrofit;

import android.content.Context;

public interface IFirstLaunchServiceCall {

    void initializeServiceCalls(Context context);
    void getSifuToken();
    void getHybrisToken();
    void checkServiceCompleteStatus(boolean serviceStatus);

}
