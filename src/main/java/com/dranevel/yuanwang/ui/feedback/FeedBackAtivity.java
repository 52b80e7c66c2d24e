/*
 * Is the feedback screen. The user picks a type from a popup under lin_menu, writes a description,
 * optionally edits a contact prefilled from the stored "phone" value, and may attach up to three
 * images from PictureSelector (request code 188). Tapping the confirm menu item validates the
 * input and checks for a login token. It then wraps every field and image as RequestBody parts and
 * hands them to FeedBackPresenter. The submitting flag blocks repeat taps while a request is in
 * flight. The presenter's non-success callbacks reset the flag, and success shows a toast and
 * closes the screen.
 */
package com.dranevel.yuanwang.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.ui.tiezi.publish.PublishImageAdapter;
import com.dranevel.yuanwang.widget.MyRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import util.ImageEngineProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

import session.UserSession;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackAtivity extends BaseActivity<FeedBackPresenter> implements FeedBackView, BaseActivity.MenuItemListener, View.OnClickListener {
    @BindView(R.id.tv_suggestion_type)
    TextView tvSuggestionType;
    @BindView(R.id.lin_menu)
    LinearLayout linMenu;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact_way)
    EditText etContactWay;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    /**
     * Holds the Activity reference so the anonymous adapter listener can pass it to
     * PictureSelector.create.
     */
    private final Activity activity = this;

    /**
     * Holds the picked images. The list is replaced whole in onActivityResult, passed back to the
     * picker as the preselection, and read when building photo parts.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private PublishImageAdapter photoAdapter;
    /**
     * Set only by onClick to one of three labels. It stays null until a choice is made, and
     * validateInput rejects that.
     */
    private String suggestionType;
    private String content;
    private String contactWay;
    /**
     * Is set true just before submitFeedback. It is cleared by showLoading, showInfo and
     * showError, which are the presenter's non-success paths.
     */
    private boolean submitting = false;

    /**
     * Wraps a string as a text/plain part. Token, type, content and contact each go through it.
     */
    public static RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Checks the type first and then the description. As a side effect it copies both EditTexts
     * into content and contactWay, which onMenuItemSelected then sends. An empty contact is
     * allowed.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(suggestionType)) {
            ToastUtils.showShort(R.string.please_choose_suggestion_type);
            return false;
        }
        content = etContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.please_input_detailed_description);
            return false;
        }
        contactWay = etContactWay.getText().toString();
        return true;
    }

    @Override
    public void onFeedbackSubmitted(String result) {
        ToastUtils.showShort("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The presenter calls this on "9997", so clearing the flag here lets the user submit
        // again.
        submitting = false;
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        submitting = false;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        submitting = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.feedbacks, true, true, this);
    }

    @Override
    protected void initData() {
        // The contact box is prefilled from SPUtils key "phone", and the user can overwrite it
        // before submitting.
        String telphoneNumber = SPUtils.getInstance().getString("phone");
        etContactWay.setText(telphoneNumber);
        photoAdapter = new PublishImageAdapter(context, new PublishImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(View v, int position) {//预览照片
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(false)
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .openExternalPreview(position, selectedMedia);
            }

            @Override
            public void onItemDelete(View v, int position) {//移除照片
                // Removes by adapter position from selectedMedia. notifyDataSetChanged then
                // redraws the whole grid.
                selectedMedia.remove(position);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(int size) {
                // Opens the picker only when the adapter's size argument equals the current
                // selection count. Otherwise the tap does nothing.
                if (selectedMedia.size() == size) {
                    // The picker allows 1 to 3 images with compression on. It is seeded with
                    // selectedMedia, so it returns the full new selection. Request code 188 is
                    // matched in onActivityResult.
                    PictureSelector.create(FeedBackAtivity.this)
                            .openGallery(PictureMimeType.ofImage())//照片、视频、音频三种;选PictureMimeType.ofImage()
                            .loadImageEngine(ImageEngineProvider.getEngine())
                            .isCamera(true)
                            .isGif(false)//是否显示gif
                            .maxSelectNum(3)//照片最大选择数
                            .minSelectNum(1)//照片最少选择数
                            .imageSpanCount(3)//横版每行的个数
                            .compress(true)//开启压缩
                            .minimumCompressSize(500)//最小压缩值,大于500KB的添加到压缩容器里面
                            .compressQuality(90)//压缩的图片的品质
                            .selectionMedia(selectedMedia)//之前选择的图片集合
                            .selectionMode(PictureConfig.MULTIPLE)//单选还是多选
                            .forResult(188);
                }

            }
        });
        // Lays the grid out in 3 columns. Vertical scrolling is turned off, so the grid does not
        // scroll by itself inside the form.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            String token = UserSession.getUserToken();
            // This check runs before validation, so a second tap during a pending request returns
            // without showing any toasts.
            if (submitting) {
                return;
            }
            if (validateInput()) {
                // The token is checked only after the input passes. A missing token starts login
                // without setting submitting, so the user can retry afterwards.
                if (StringUtils.isEmpty(token)) {
                    ToastUtils.showShort("需要登录");
                    startLogin();
                    return;
                }
                submitting = true;
                // A LinkedHashMap keeps the photos in picking order. Two files with the same name
                // give the same key, so the later one replaces the earlier.
                Map<String, RequestBody> photos = new LinkedHashMap<>();
                if (selectedMedia.size() > 0) {
                    for (LocalMedia media : selectedMedia) {
                        // Uses the compressed path, since the picker was opened with compression
                        // enabled.
                        File file = new File(media.getCompressPath());
                        String fileName = file.getName();
                        RequestBody body = RequestBody.create(MediaType.parse(media.getMimeType()), file);

                        // The quote and filename text are built into the key itself. For a.jpg the
                        // key becomes photo[]"; filename="a.jpg.
                        photos.put("photo[]" + "\"; filename=\"" + fileName, body);
                    }
                }
                RequestBody tokenBody = createTextBody(token);
                RequestBody typeBody = createTextBody(suggestionType);
                RequestBody contentBody = createTextBody(content);
                RequestBody contactBody = createTextBody(contactWay);
                presenter.submitFeedback(tokenBody, typeBody, contentBody, contactBody, photos);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // If data is null the old selection is kept, but the grid is still refreshed.
            case 188:// 图片、视频、音频选择结果回调
                if (data != null) {
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    photoAdapter.setMediaList(selectedMedia);
                }
                photoAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Each option sets both the value sent to the server and the visible label. Other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.tv_complain://投诉建议
                suggestionType = "投诉";
                tvSuggestionType.setText("投诉");
                break;
            case R.id.tv_suggestion://投诉建议
                suggestionType = "建议";
                tvSuggestionType.setText("建议");
                break;
            case R.id.tv_other://投诉建议
                suggestionType = "其他";
                tvSuggestionType.setText("其他");
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_publish supplies the menu_confirm item handled in onMenuItemSelected.
        getMenuInflater().inflate(R.menu.menu_publish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache directory once the screen is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    @OnClick(R.id.lin_menu)
    public void onViewClicked() {
        // The show animation slides the popup from one of its own heights above (-1) down to 0.
        // The dismiss animation reverses this. Both run for 150 ms.
        Animation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1f, Animation.RELATIVE_TO_SELF, 0f);

        Animation dismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, -1f);
        showAnimation.setDuration(150);
        dismissAnimation.setDuration(150);

        // The popup matches linMenu's width and opens at Gravity.BOTTOM against it, over a black
        // background at alpha 40 of 255. Its three options route to this activity's onClick.
        QuickPopupBuilder.with(context)
                .contentView(R.layout.pop_suggestion_layout)
                .width(linMenu.getWidth())
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .backgroundColor(Color.argb(40, 0, 0, 0))//半透明
                        .withShowAnimation(showAnimation)
                        .withDismissAnimation(dismissAnimation)
                        .withClick(R.id.tv_complain, this, true)
                        .withClick(R.id.tv_suggestion, this, true)
                        .withClick(R.id.tv_other, this, true)

                ).show(linMenu);
    }
}
