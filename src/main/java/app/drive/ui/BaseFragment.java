/*
 * Common base for the app's fragments. Static helpers start activities with one extra packed by
 * its runtime type, and instance helpers fill the title bar found in rootView. The lifecycle hooks
 * report page start and end to MobclickAgent and register the fragment with the hosting activity
 * as its back interceptor. onCreate must run before onStart, because it sets backHandler and the
 * loadingDialog that subclasses and their network callbacks show and hide. Subclasses must set
 * rootView before calling any title helper, and they must implement isBackHandled.
 */
package app.drive.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.BackPressHost;
import app.util.LoadingDialogHelper;

import com.bellerel.drive.R;
import com.bellerel.drive.ui.AtyMain;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseFragment extends Fragment {
    /**
     * Layout inflated by the subclass (HomeFragment sets it in onCreateView). Every title-bar
     * helper searches it with findViewById, so it must be set first.
     */
    protected View rootView;
    /**
     * Filled from getActivity() in onCreate, or lazily by the ProgressDialog helpers; HomeFragment
     * also sets it in onCreateView.
     */
    protected Context context;
    /**
     * Log tag. It keeps the base class's simple name unless a subclass changes it; HomeFragment
     * logs with it.
     */
    protected String tag = BaseFragment.class.getSimpleName();
    protected BaseFragment parentFragment;
    protected Bundle args;
    /**
     * The hosting activity, cast in onCreate. onStart passes this fragment to it as the back
     * interceptor.
     */
    protected BackPressHost backHandler;
    /**
     * Created once in onCreate through AtyMain.createDialog with the common loading layout. It is
     * shared with the network callbacks, which hide it.
     */
    protected Dialog loadingDialog = null;
    
    
    /**
     * 简便启动方法
     * @param context
     * @param clazz
     */
    public static void startActivity(Context context, Class<?> clazz) {
        // Delegates with no key, no value and no finish, so the intent carries no extras and the
        // calling activity stays open.
        startActivityWithParams(context , clazz , null ,null, false);
    }
    
    /**
     * 简便启动方法</br>
     * 不带参数的启动
     * @param context
     * @param clazz
     * @param isFinish 启动后父activity是否结束
     */
    public static void startActivityAndFinish(Context context, Class<?> clazz, boolean isFinish) {
        startActivityWithParams(context, clazz, null, null, isFinish);
    }

    /**
     * 简便启动方法</br>
     * 带参数的启动
     * @param context
     * @param clazz
     * @param key
     * @param value 参数值
     * @param isFinish 启动后父activity是否结束
     */
    public static void startActivityWithParams(Context context, Class<?> clazz, String key, Object value, boolean isFinish) {
        Intent intent = new Intent(context, clazz);
        // A null value adds no extras, so key is then ignored.
        if (value != null) {
            putParams(intent, key, value);
        }

        context.startActivity(intent);
        // When isFinish is true, context must be an Activity for this cast to succeed. finish()
        // comes after startActivity, so the new screen has already been requested.
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * 放入参数值
     * @param intent
     * @param key 为null时使用"paras"
     * @param value 参数值
     */
    protected static void putParams(Intent intent, String key, Object value) {
        if(value == null) return ;
        
        // Default key for a null key. For example, putParams(intent, null, 5) stores the int 5
        // under "paras".
        key = key == null ? "paras" : key;
        
        if(value instanceof Integer) {
            intent.putExtra(key, (Integer)value);
        }
        else if(value instanceof String) {
            intent.putExtra(key, (String)value);
        }
        else if(value instanceof Boolean) {
            intent.putExtra(key, (Boolean)value);
        }
        else if(value instanceof Character) {
            intent.putExtra(key, (Character)value);
        }
        else if(value instanceof Byte) {
            intent.putExtra(key, (Byte)value);
        }
        else if(value instanceof Double) {
            intent.putExtra(key, (Double)value);
        }
        else if(value instanceof Float) {
            intent.putExtra(key, (Float)value);
        }
        else if(value instanceof Long) {
            intent.putExtra(key, (Long)value);
        }
        else if(value instanceof StringBuffer) {
            intent.putExtra(key, ((StringBuffer)value).toString());
        }
        else if(value instanceof Bundle) {
            // A Bundle is merged as it is, so its own keys are used and key is not used.
            intent.putExtras((Bundle)value);
        }
        else if (value instanceof ArrayList) {
            ArrayList tmp = (ArrayList)value;
            // An empty list adds nothing, since its element type can't be told from it.
            if(tmp == null || tmp.size() == 0)
                return;

            // The element type is judged only by the last element. For example, [1, 2] goes in as
            // an integer list, while ["a"] or any list not ending in an Integer is put as a string
            // list.
            if(tmp.get(tmp.size()-1) instanceof Integer) {
                intent.putIntegerArrayListExtra(key, tmp);
            }
            else {
                intent.putStringArrayListExtra(key, (ArrayList)value);
            }
        }
        else if(value instanceof Map) {
            // Each map entry becomes its own extra under the entry's key, and the outer key is not
            // used. Map keys must be Strings or the cast below fails. Values of types not tested
            // below, such as Character, are dropped.
            Map map = (Map)value;
            Set set = ((Map) value).keySet();
            Iterator iterator = set.iterator();
            Bundle bundle = new Bundle();

            while (iterator.hasNext()) {
                String keyTmp = (String)iterator.next();
                Object valueTmp = map.get(keyTmp);

                // These are separate ifs, not else-ifs. The tested classes don't overlap, so each
                // entry is put at most once.
                if(valueTmp instanceof Integer) {
                    bundle.putInt(keyTmp, (Integer)valueTmp);
                }

                if(valueTmp instanceof String) {
                    bundle.putString(keyTmp, (String)valueTmp);
                }

                if(valueTmp instanceof Boolean) {
                    bundle.putBoolean(keyTmp, (Boolean)valueTmp);
                }
                if(valueTmp instanceof Byte) {
                    bundle.putByte(keyTmp, (Byte)valueTmp);
                }
                if(valueTmp instanceof Double) {
                    bundle.putDouble(keyTmp, (Double)valueTmp);
                }
                if(valueTmp instanceof Float) {
                    bundle.putFloat(keyTmp, (Float)valueTmp);
                }
                if(valueTmp instanceof Long) {
                    bundle.putLong(keyTmp, (Long)valueTmp);
                }
                if(valueTmp instanceof StringBuffer) {
                    bundle.putString(keyTmp, ((StringBuffer)valueTmp).toString());
                }
                if (valueTmp instanceof ArrayList) {
                    ArrayList tmp = (ArrayList)valueTmp;
                    // continue skips only this empty list; the remaining entries are still added.
                    if(tmp == null || tmp.size() == 0)
                        continue;

                    if(tmp.get(tmp.size()-1) instanceof Integer) {
                        bundle.putIntegerArrayList(keyTmp, tmp);
                    }
                    else {
                        bundle.putStringArrayList(keyTmp, tmp);
                    }
                }
            }
            intent.putExtras(bundle);
        }
    }


    /**
     * Fragment页面开始
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reports under the concrete subclass's simple name, so each fragment is tracked
        // separately; onPause ends the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * Fragment页面结束
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on backHandler, which onCreate sets only when a context was available.
        backHandler.setBackInterceptor(this);
    }

    /**
     * value goes through toBundle rather than putParams, and a null value adds no extras.
     * requestCode is handed to startActivityForResult unchanged.
     */
    public void startActivityForResultWithParams(Class<?> clazz, String key, Object value, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this.context, clazz);

        if (value != null) {
                // toBundle stores the value under key. Unlike putParams, a null key is passed on
                // unchanged rather than replaced by "paras".
                intent.putExtras(this.toBundle(key, value));
        }

        // This is the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * 转换Bundle参数
     * Object的类包含Integer,String,Boolean,Character,Byte,Double,Float,Long,StringBuffer,Bundle,ArrayList,Map
     * @param name
     * @param object
     * @return
     */
    private Bundle toBundle(String name, Object object) {
        // Returns null for a null object. The one caller checks value first, so putExtras never
        // receives null.
        if (object == null) return null;
        Bundle bundle = new Bundle();

        // Same type dispatch as putParams, except that the value always goes into a new Bundle,
        // including a Bundle argument, which is copied with putAll.
        if (object instanceof Integer) bundle.putInt(name, (Integer) object);
        else if (object instanceof String) bundle.putString(name, (String) object);
        else if (object instanceof Boolean) bundle.putBoolean(name, (Boolean) object);
        else if (object instanceof Character) bundle.putChar(name, (Character) object);
        else if (object instanceof Byte) bundle.putByte(name, (Byte)object);
        else if (object instanceof Double) bundle.putDouble(name, (Double)object);
        else if (object instanceof Float) bundle.putFloat(name, (Float)object);
        else if (object instanceof Long) bundle.putLong(name, (Long)object);
        else if(object instanceof StringBuffer) bundle.putString(name, ((StringBuffer) object).toString());
        else if (object instanceof Bundle) bundle.putAll((Bundle) object);
        else if (object instanceof ArrayList) {
            ArrayList tmp = (ArrayList)object;
            // An empty list returns an empty bundle, so the intent gets no extra for it.
            if(tmp == null || tmp.size() == 0)
                return bundle;

            if(tmp.get(tmp.size()-1) instanceof Integer) {
                bundle.putIntegerArrayList(name, (ArrayList) object);
            }
            else {
                bundle.putStringArrayList(name, (ArrayList) object);
            }
        }
        else if (object instanceof Map) {
            // Entries are collected in mapBundle and copied into bundle, which is still empty
            // here, so the result holds only the entries; name is not used for maps.
            Map map = (Map)object;
            Set key = ((Map) object).keySet();
            Iterator iterator = key.iterator();

            Bundle mapBundle = new Bundle();

            while (iterator.hasNext()) {
                String nameKey = (String)iterator.next();
                Object value = map.get(nameKey);

                if(value instanceof Integer) {
                    mapBundle.putInt(nameKey, (Integer)value);
                }
                if(value instanceof String) {
                    mapBundle.putString(nameKey, (String)value);
                }
                if(value instanceof Boolean) {
                    mapBundle.putBoolean(nameKey, (Boolean)value);
                }
                if(value instanceof Byte) {
                    mapBundle.putByte(nameKey, (Byte)value);
                }
                if(value instanceof Double) {
                    mapBundle.putDouble(nameKey, (Double)value);
                }
                if(value instanceof Float) {
                    mapBundle.putFloat(nameKey, (Float)value);
                }
                if(value instanceof Long) {
                    mapBundle.putLong(nameKey, (Long)value);
                }
                if(value instanceof StringBuffer) {
                    mapBundle.putString(nameKey, ((StringBuffer)value).toString());
                }
                if (value instanceof ArrayList) {
                    ArrayList tmp = (ArrayList)value;
                    if(tmp == null || tmp.size() == 0)
                        continue;

                    if(tmp.get(tmp.size()-1) instanceof Integer) {
                        mapBundle.putIntegerArrayList(nameKey, tmp);
                    }
                    else {
                        mapBundle.putStringArrayList(nameKey, tmp);
                    }
                }
            }

            bundle.putAll(mapBundle);
        }

        return bundle;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a context set earlier, for example by createProgressDialog.
        if (context == null) context = getActivity();
        // Before the fragment is attached, getActivity() is null and this whole block is skipped,
        // so backHandler and loadingDialog stay null.
        if (context != null) {
            // The hosting activity must implement BackPressHost, or creation fails with
            // ClassCastException. For the dialog it must also be an AtyMain.
            if (getActivity() instanceof BackPressHost) {
                backHandler = (BackPressHost) getActivity();
            } else {
                throw new ClassCastException("Hosting Activity must implement IBackHandled");
            }
            // Created once per fragment instance; later onCreate calls reuse the existing dialog.
            if (loadingDialog == null) {
                loadingDialog = ((AtyMain) getActivity()).createDialog(null,
                        R.layout.activity_loading_common);
            }
        }
    }

    /**
     * 设置返回按钮
     */
    protected final void setBackButton() {
        // The left arrow finishes the hosting activity through BackClickListener.
        this.setLeftImageButton(R.drawable.img_left_arrow,
                new BackClickListener(this));
    }

    /**
     * 设置标题中间文本
     * 
     * @param title 标题
     */
    protected final void setTitle(String title) {
        // The view is looked up on each call; a layout without title_middle_text makes the call do
        // nothing.
        final TextView titleText = (TextView) rootView
                .findViewById(R.id.title_middle_text);
        if (titleText != null) {
            titleText.setText(title);
        }
    }
    
    /**
     * 设置标题中间文本
     * 
     * @param title 标题
     */
    protected final void setTitleRes(int title) {
        final TextView titleText = (TextView) rootView
                .findViewById(R.id.title_middle_text);
        if (titleText != null) {
            // title is a string resource id, resolved through the fragment's resources.
            titleText.setText(getResources().getString(title));
        }
    }

    /**
	 * 设置标题左边文本按钮
	 * 
	 * @param text
	 *            文本
	 * @param listener
	 *            监听
	 */
	protected final void setLeftText(String text, View.OnClickListener listener) {
		final TextView tv = (TextView) rootView.findViewById(R.id.tv_left);
		tv.setText(text);
		tv.setVisibility(View.VISIBLE);
		if (tv != null) {
			tv.setOnClickListener(listener);
		}
	}

	/**
	 * 设置标题右边文本按钮
	 * 
	 * @param text
	 *            文本
	 * @param listener
	 *            监听
	 */
	protected final void setRightText(String text, View.OnClickListener listener) {
		final TextView tv = (TextView) rootView.findViewById(R.id.tv_right);
		tv.setText(text);
		tv.setVisibility(View.VISIBLE);
		if (tv != null) {
			tv.setOnClickListener(listener);
		}
	}
	
	/**
     * 设置标题右边图片按钮
     * 
     * @param drawableId
     *            图片ID
     * @param listener
     *            监听事件
     */
    protected final void setRightImage(int drawableId, View.OnClickListener listener) {
        final ImageView img = (ImageView) rootView.findViewById(R.id.title_right_image);
        img.setImageResource(drawableId);
        img.setVisibility(View.VISIBLE);
        if (img != null) {
            img.setOnClickListener(listener);
        }
    }

	/**
	 * 设置标题左边图片按钮
	 * 
	 * @param drawableId
	 *            图片ID
	 * @param listener
	 *            监听事件
	 */
	protected final void setLeftImageButton(int drawableId,
			View.OnClickListener listener) {
		final ImageView img = (ImageView) rootView.findViewById(R.id.title_left_image);
		img.setImageResource(drawableId);
		img.setVisibility(View.VISIBLE);
		if (img != null) {
			img.setOnClickListener(listener);
		}
	}

    /**
     * Starts through the activity rather than through the fragment. The bundle becomes the extras
     * only when it is not null.
     */
    public void startActivityForResultFromActivity(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);

        if (bundle != null)
            intent.putExtras(bundle);

        // The activity's startActivityForResult is used, so the result arrives in the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, requestCode);
    }
	/**
     * 创建菊花状等待框
     * 
     * @param message
     *            等待框显示message
     * @return 等待框
     */
    public ProgressDialog createProgressDialog(String message) {
        // context is filled lazily, so this also works before onCreate has run.
        if(context == null)
            context = getActivity();
        ProgressDialog process = new ProgressDialog(this.context);
        process.setMessage(message);
        return process;
    }

    /**
     * 创建等待框
     *
     * @param message
     *            未使用
     * @param style
     *            样式
     * @return 等待框
     */
    public Dialog createDialog(String message , int style) {
        // context is passed as it is, with no lazy fill from getActivity() as in the two
        // ProgressDialog helpers, so it must already be set.
        return LoadingDialogHelper.createLoadingDialog(context, style);
    }

    /**
     * 创建菊花状等待框，显示默认提示文字
     * 
     * @param message
     *            未使用
     * @return 等待框
     */
    public ProgressDialog createLoadingDialog(int message) {
        if(context == null)
            context = getActivity();
        ProgressDialog process = new ProgressDialog(this.context);
        // The text is always DIALOG_PROGRESS_MSG, whatever id is passed in.
        process.setMessage(getString(R.string.DIALOG_PROGRESS_MSG));
        return process;
    }

    /**
     * Each subclass must implement this; HomeFragment returns false.
     */
    public abstract boolean isBackHandled();
}
