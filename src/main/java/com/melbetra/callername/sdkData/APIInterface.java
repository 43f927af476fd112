package com.melbetra.callername.sdkData;

import com.sdk.ads.sdkData.SdkMainModel;

import unnamed.hj9;
import unnamed.rj9;
import unnamed.uh9;
import unnamed.vi9;
import unnamed.xi9;

public interface APIInterface {
/**
 * The request address is passed whole as url; the two other values are labelled "acVersion" and
 * "packageName".
 */
@hj9
@xi9
    uh9<SdkMainModel> doGetListResources(
            @rj9 String url, @vi9("acVersion") String acVersion,@vi9("packageName") String packageName
    );
}
