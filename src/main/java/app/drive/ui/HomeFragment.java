/*
 * Home screen. onCreateView inflates the layout, binds the clickable entries, sets up the image
 * loader and requests the banners; the banner callback fills imageUrls and linkUrls and calls
 * setupBanner. Each onResume reads the login flag and STU_STAGE from UserInfoStore, shows the
 * student panel or the sign-up panel, and requests the student name or the sign-up count. Those
 * callbacks send messages to HomeHandler, which writes tvNm or tvNo. The callbacks and handler
 * read the package-private fields directly.
 */
package app.drive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.AtyDrivingShopList_;
import com.bellerel.drive.ui.AtyLearnBook_;
import com.bellerel.drive.ui.AtyLearnProcess_;
import com.bellerel.drive.ui.AtyMyOrderList_;
import com.bellerel.drive.ui.AtyOrderExam_;
import com.bellerel.drive.ui.AtyOrderLearn_;
import com.bellerel.drive.ui.AtyOrderTrain_;
import com.bellerel.drive.ui.HtmlProtocolActivity;
import com.bellerel.drive.view.banner.ConvenientBanner;

import app.util.CommonUtils;
import app.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in bindViews; onResume and onPause use it without a null check.
     */
    private ConvenientBanner convenientBanner;
    private LinearLayout unLogin;
    private LinearLayout hasLogin;
    /**
     * True only when HAS_LOGIN is "1". It is refreshed on each onResume and read by onClick for
     * the potocol entry.
     */
    private boolean isLogin;

    // 加载图片
    List<String> imageUrls;
    // 传给轮播页的数据
    ArrayList<String> linkUrls;

    TextView tvNo, tvNm;

    /**
     * The field initializer runs when the fragment is constructed, so the handler is bound to that
     * thread's looper. The callbacks send messages here instead of touching the views.
     */
    Handler handler = new HomeHandler(this);

    /**
     * 获取报名学员数量
     */
    private void loadStudentCount() {
        // The dialog is shown here and hidden by StudentCountCallback. loadingDialog comes from
        // BaseFragment.onCreate and must exist by now.
        loadingDialog.show();
        // On success the count arrives at handler as message 0.
        ApiService.getInstance().requestRegistNum(new StudentCountCallback(this));
    }

    /**
     * 获取学员信息
     */
    private void loadStudentInfo() {
        // loadingDialog is not shown for this request, although StudentInfoCallback hides it if it
        // is showing.
        String studentId = UserInfoStore.getString(context, "STU_ID");
        ApiService.getInstance().requestUserInfo(studentId, new StudentInfoCallback(this));
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // 轮播图控件
        convenientBanner = (ConvenientBanner) rootView.findViewById(R.id.convenientBanner);

        // 四个引导图标
        LinearLayout shop = (LinearLayout) rootView.findViewById(R.id.shop);
        LinearLayout book = (LinearLayout) rootView.findViewById(R.id.book);
        LinearLayout potocol = (LinearLayout) rootView.findViewById(R.id.potocol);
        LinearLayout flow = (LinearLayout) rootView.findViewById(R.id.flow);

        unLogin = (LinearLayout) rootView.findViewById(R.id.unLogin);
        hasLogin = (LinearLayout) rootView.findViewById(R.id.layout_hasLogin);

        tvNo = (TextView) rootView.findViewById(R.id.tv_no);
        Button btSign = (Button) rootView.findViewById(R.id.btn_sign);

        tvNm = (TextView) rootView.findViewById(R.id.tv_nm);

        LinearLayout llExam = (LinearLayout) rootView.findViewById(R.id.layout_exam);
        LinearLayout llStudy = (LinearLayout) rootView.findViewById(R.id.layout_study);
        RelativeLayout llOrder = (RelativeLayout) rootView.findViewById(R.id.layout_order);
        RelativeLayout llProcess = (RelativeLayout) rootView.findViewById(R.id.layout_process);

        // All nine entries share this fragment as their listener; onClick tells them apart by view
        // id.
        shop.setOnClickListener(this);
        book.setOnClickListener(this);
        potocol.setOnClickListener(this);
        flow.setOnClickListener(this);
        btSign.setOnClickListener(this);
        llExam.setOnClickListener(this);
        llStudy.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llProcess.setOnClickListener(this);

        // Needs context, which onCreateView sets before calling bindViews.
        initImageLoader();
        // 加载轮播图
        loadBanners();
    }

    /**
     * 初识化UIL图片控件
     */
    private void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.light_gray).cacheInMemory(true).cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options).
                        threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // init configures the process-wide ImageLoader singleton. The options cache images in
        // memory and on disk and process the newest requests first (LIFO).
        ImageLoader.getInstance().init(config);
    }

    /**
     * Rebuilds the banner pages from imageUrls and linkUrls. It is called from the banner
     * callback and again on each onResume().
     */
    final void setupBanner() {
        // A new factory on each call, so new pages receive the current linkUrls.
        HomeBannerFactory bannerFactory = new HomeBannerFactory(this);
        // imageUrls must be non-null. Both callers, the banner callback and onResume, call this
        // only after imageUrls has been set.
        convenientBanner.setPages(bannerFactory, imageUrls)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    /**
     * 加载轮播图
     */
    private void loadBanners() {
        // The result arrives in BannerResponseCallback, which calls setupBanner on success.
        ApiService.getInstance().requestAdvertPics(new BannerResponseCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        String loginStatus = UserInfoStore.getString(context, "HAS_LOGIN");
        // loginStatus must not be null, since equals is called on it. "1" counts as logged in; any
        // other value, for example "0", counts as logged out.
        if (loginStatus.equals("1")) {
            isLogin = true;
        } else {
            isLogin = false;
        }

        int stage = UserInfoStore.getInt(context, "STU_STAGE");
        Log.i(tag, "stage = " + stage);
        // Stage 0 or 6 shows the sign-up panel and student count even when logged in. STU_STAGE is
        // rewritten by StudentInfoCallback, so a new stage takes effect on the next onResume().
        if (isLogin && stage != 0 && stage != 6) {
            unLogin.setVisibility(View.GONE);
            hasLogin.setVisibility(View.VISIBLE);
            loadStudentInfo();
        } else {
            hasLogin.setVisibility(View.GONE);
            unLogin.setVisibility(View.VISIBLE);
            loadStudentCount();
        }

        // imageUrls stays null until the first successful banner response. On a resume before that
        // reply, the banner is neither set up nor started; the callback later sets it up but does
        // not start turning.
        if(imageUrls != null){
            setupBanner();
            // 开始自动翻页
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        if(convenientBanner.isActivated()){
            convenientBanner.stopTurning();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached to container here.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        context = getActivity();
        bindViews();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBackHandled() {
        // The home page never consumes back presses.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Every target uses request code 1, so results can't be told apart by code alone.
        switch (view.getId()) {
            case R.id.shop:
                AtyDrivingShopList_.intent(context).startForResult(1);
                break;

            case R.id.book:
                AtyLearnBook_.intent(context).startForResult(1);
                break;

            case R.id.potocol:
                // Without login, the order screen is not opened and the not-logged-in message is
                // shown instead.
                if (isLogin) {
                    AtyOrderTrain_.intentBuilder(context).startForResult(1);
                } else {
                    CommonUtils.showLoadingRes(context, R.string.MINE_UNLOG);
                }
                break;

            case R.id.flow:
                Intent intent = new Intent(context, HtmlProtocolActivity.class);
                intent.putExtra("TO_HTML", 0);
                startActivityForResult(intent, 1);
                break;

            case R.id.btn_sign:
                // A null value means the intent gets no extras.
                startActivityForResultWithParams(AtyDrivingShopList_.class, null, null, 1);
                break;

            case R.id.layout_exam:
                startActivityForResultWithParams(AtyOrderExam_.class, null, null, 1);
                break;

            case R.id.layout_study:
                startActivityForResultWithParams(AtyOrderLearn_.class, null, null, 1);
                break;

            case R.id.layout_order:
                startActivityForResultWithParams(AtyMyOrderList_.class, null, null, 1);
                break;

            case R.id.layout_process:
                startActivityForResultWithParams(AtyLearnProcess_.class, null, null, 1);
                break;

            default:
                break;
        }
    }
}
