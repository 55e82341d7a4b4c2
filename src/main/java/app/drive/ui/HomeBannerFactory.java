package app.drive.ui;

import com.bellerel.drive.view.banner.BannerFactory;
import com.bellerel.drive.view.banner.BannerPage;

class HomeBannerFactory implements BannerFactory {
    final HomeFragment home;

    HomeBannerFactory(HomeFragment home) {
        this.home = home;
    }

    /**
     * 创建轮播内容页
     * 
     * @return BannerPage
     */
    @Override
    public BannerPage createHolder() {
        BannerPage bp = new BannerPage();
        // Every page gets the whole linkUrls list, in the same order as imageUrls. The list is
        // read when each page is created.
        bp.setLinks(home.linkUrls);
        return bp;
    }
}
