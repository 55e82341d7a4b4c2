/*
 * Turns the banner API result into the home page's image and link lists and rebuilds the banner.
 * Every result first hides the loading dialog if it is showing. A null result or a blank code
 * shows the network error. Codes other than MSG00001 are dropped without any message.
 */
package app.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;
import com.bellerel.drive.net.HttpUtil;

import app.response.BannerResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

import java.util.ArrayList;

class BannerResponseCallback implements RequestQueue.Callback {
    final HomeFragment home;
    
    BannerResponseCallback(HomeFragment home) {
        this.home = home;
    }
    
    @Override
    public void onResult(Object result) {
        if(result == null) {
            if (home.loadingDialog.isShowing()) {
                home.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(home.context,
                    R.string.ERR_NET);
            
        }else {
            if (home.loadingDialog.isShowing()) {
                home.loadingDialog.hide();
            }
            BannerResponse response = (BannerResponse)result;
            String msgCode = response.getCode();
            if (StringUtils.isBlank(msgCode)) {
                CommonUtils.showLoadingRes(home.context,
                        R.string.ERR_NET);
            }
            else if("MSG00001".equals(msgCode)) {
                ArrayList<BannerResponse.BannerItem> bannerList = response.getBannerList();
                // An empty or missing list keeps the previous imageUrls, linkUrls and banner
                // pages, so onResume goes on showing the old banner.
                if (bannerList != null && bannerList.size() > 0) {
                    // The lists are replaced, not appended to, so imageUrls.get(i) and
                    // linkUrls.get(i) always belong to the same item.
                    home.imageUrls = new ArrayList<>();
                    home.linkUrls = new ArrayList<>();
                    for (BannerResponse.BannerItem item : bannerList) {
                        // item.image is a path that is appended to the server base.
                        home.imageUrls.add(HttpUtil.url("http://203.0.113.1:8080/st" + item.image));
                        home.linkUrls.add(item.linkUrl);
                    }
                    // setupBanner reads both lists through HomeBannerFactory, so they must be
                    // complete before this call; the banner is set up here but only starts turning
                    // in onResume.
                    home.setupBanner();
                }
            }
        }
    }
}
