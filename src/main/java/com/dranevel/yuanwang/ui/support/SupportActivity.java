/*
 * Shows a live-chat web page in a WebView and resizes the native header and bottom bar to match
 * the page's own header and bottom bar heights. After each page load, injected JavaScript calls
 * JsBridge.getSize, which posts the size changes to the views. When the page asks for a file, the
 * WebView callback is kept, an image picker is launched with request code 188, and
 * onActivityResult returns the chosen image's file Uri to that callback.
 */
package com.dranevel.yuanwang.ui.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import util.ImageEngineProvider;

import java.io.File;
import java.util.List;

public class SupportActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.lin_toolbar_head)
    LinearLayout linToolbarHead;
    @BindView(R.id.lin_bottom_bar)
    LinearLayout linBottomBar;
    /**
     * The path is appended directly to the api_base_url string, so that string must end with a
     * slash to form the intended address.
     */
    private String liveChartUrl = "tmp/liveChart.html";

    /**
     * Returns the default for null, empty or unparseable input. For example, "56.5" gives 56.5f
     * and "abc" gives defaultValue.
     */
    public static float parseFloatOrDefault(String s, float defaultValue) {
        if (TextUtils.isEmpty(s)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(s);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-button click through
        // SupportActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        WebSettings settings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则web view定会设置为支持Javascript
        settings.setJavaScriptEnabled(true);
        // Lets the page open windows from script without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Allows the WebView to read local files.
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);                                                                                               //支持缩放
        settings.setBuiltInZoomControls(false);

        //注入本地的 js 方法
        webView.addJavascriptInterface(new JsBridge(), "local_obj");

        //加载需要显示的网页
        webView.loadUrl(getString(R.string.api_base_url) + liveChartUrl);

        //WebView加载web资源
        webView.setWebViewClient(new WebViewClient() {
            // Runs after every page load. If the page lacks either the 'mobile-header' or the
            // 'bottom-bar' element, the script throws and getSize is never called.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:window.local_obj.getSize(document.getElementsByClassName('mobile-header')[0].offsetHeight,document.getElementsByClassName('bottom-bar')[0].offsetHeight);");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true stops the
                // default handling.
                webView.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // pb is checked for null before use. The bar is hidden at 100 percent and is not
                // shown again for later loads.
                if (pb != null) {
                    pb.setProgress(newProgress);
                    if (newProgress == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
            }

            //打开相册选择图片
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers it; returning true tells the
                // WebView that the request is being handled.
                fileCallbackArray = valueCallback;
                SupportActivity.this.openFileChooser();
                return true;
            }
        });
    }

    private ValueCallback<Uri> fileCallback;
    /**
     * Holds the pending chooser callback. It is set to null after one answer so that a later
     * result cannot be delivered twice.
     */
    private ValueCallback<Uri[]> fileCallbackArray;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 188 matches the request code passed to forResult in openFileChooser.
        if (requestCode == 188) {
            if (this.fileCallback == null && this.fileCallbackArray == null && intent == null) {
                return;
            }
            // Null when there is no intent or the picker did not return RESULT_OK.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (fileCallbackArray != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                // 未选择图片时回传 null，结束本次选择
                if (selectList == null || selectList.isEmpty()) {
                    fileCallbackArray.onReceiveValue(null);
                    fileCallbackArray = null;
                    return;
                }
                // Only the first item is used, which fits the single-selection mode. The
                // compressed path is read because openFileChooser enables compression.
                Uri[] uris = new Uri[]{Uri.fromFile(new File(selectList.get(0).getCompressPath()))};
                // Asks the media scanner to index the returned file.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uris[0]));
                fileCallbackArray.onReceiveValue(uris);
                fileCallbackArray = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 与JS交互
     **/
    class JsBridge {
        /**
         * 将js获取的数据传到java代码中
         */
        @JavascriptInterface
        public void getSize(final String toolbarHeight, final String bottomHeight) {
            Log.d("HTML", "toolbarHeight = " + toolbarHeight + "  bottomHeight = " + bottomHeight);

            linToolbarHead.post(new Runnable() {
                @Override
                public void run() {
                    // A null, empty or "0" height leaves the header unchanged.
                    if (toolbarHeight != null && !"".equals(toolbarHeight) && !"0".equals(toolbarHeight)) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linToolbarHead.getLayoutParams();
                        // The page height is treated as dp. For example, "48" becomes
                        // ConvertUtils.dp2px(48f) pixels; a value that cannot be parsed falls back
                        // to the current height.
                        layoutParams.height = ConvertUtils.dp2px(parseFloatOrDefault(toolbarHeight, layoutParams.height));
                        linToolbarHead.setLayoutParams(layoutParams);
                    }
                }
            });
            linBottomBar.post(new Runnable() {
                @Override
                public void run() {
                    if (bottomHeight != null && !"".equals(bottomHeight) && !"0".equals(bottomHeight)) {
                        // The cast requires the bottom bar's parent in the layout to be a
                        // RelativeLayout, just as the header's parent must be a LinearLayout.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linBottomBar.getLayoutParams();
                        layoutParams.height = ConvertUtils.dp2px(parseFloatOrDefault(bottomHeight, layoutParams.height));
                        linBottomBar.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    /**
     * Opens the gallery for one image, with the camera offered and GIFs excluded, and compression
     * on. The result comes back in onActivityResult under code 188.
     */
    public void openFileChooser() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngineProvider.getEngine())
                .isCamera(true)
                .isGif(false)
                .compress(true)
                .synOrAsy(false)
                .compress(true)
                .minimumCompressSize(500)
                .compressQuality(90)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(188);
    }

}
