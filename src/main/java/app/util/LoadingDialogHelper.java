/*
 * Builds a loading dialog that the back key cannot dismiss: it inflates the given layout, starts
 * the anim_loading animation on its img view, and puts the dialog_view LinearLayout into a Dialog
 * styled loading_dialog that fills the window.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellerel.drive.R;

public class LoadingDialogHelper {

    public static Dialog createLoadingDialog(Context context, int layoutId) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layoutId, null);// 得到加载view
        // The layout must contain a LinearLayout with id dialog_view and an ImageView with id img,
        // or the cast or startAnimation call fails.
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView loadingImage = (ImageView) v.findViewById(R.id.img);
        // 加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        loadingImage.startAnimation(loadingAnimation);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }
}
