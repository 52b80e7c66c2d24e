/*
 * Screen for writing a forum post: the user picks a category from a popup, enters a title, content
 * and phone number, and attaches up to three images. Images are chosen through PictureSelector;
 * its result replaces selectedMedia, which is then shared with PublishImageAdapter. The publish
 * menu item checks the input and builds text and file request bodies, then hands them to
 * PublishTiePresenter. The presenter answers through onPublishSuccess, showError or showInfo, and
 * each of these clears the submitting flag and hides the loading dialog.
 */
package com.dranevel.yuanwang.ui.tiezi.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PublishTieBean;
import com.dranevel.yuanwang.popupwindow.ForumCategoryPopup;
import com.dranevel.yuanwang.widget.MyRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import util.ClickGuard;
import util.ImageEngineProvider;

import session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishTieActivity extends BaseActivity<PublishTiePresenter> implements PublishTieView, BaseActivity.MenuItemListener {


    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;

    @BindView(R.id.lin_choose_type)
    LinearLayout linChooseType;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_char_number)
    TextView tvCharNumber;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Created in initData; its list is the same object as selectedMedia after each picker result.
     */
    private PublishImageAdapter imageAdapter;

    private final Activity activity = PublishTieActivity.this;

    /**
     * Category id set by the category popup; checkInput rejects publishing while it is empty.
     */
    private String postType;

    /**
     * Images to upload; replaced, not merged, by each picker result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * True from sending the request until a callback from the presenter, so the publish item is
     * ignored while a request is in flight.
     */
    private boolean submitting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_tie;
    }

    @Override
    protected PublishTiePresenter createPresenter() {
        return new PublishTiePresenter(this);
    }


    /**
     * 发表帖子成功
     */
    @Override
    public void onPublishSuccess(PublishTieBean publishTieBean) {
        ToastUtils.showShort("发布成功");
        hideLoading();
        submitting = false;
        this.finish();
    }


    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.publish) {
            // A rapid second tap is dropped, and so is any tap while a request is still running.
            if (ClickGuard.isFastClick()) return;
            if (submitting) return;
            if (checkInput()) {
                showDefaultLoading();
                submitting = true;
                // 已选图片以压缩后的文件上传
                Map<String, RequestBody> paramMap = new LinkedHashMap<>();

                // Each image is sent as its compressed file, so this relies on the picker's
                // compress(true) having set a compress path.
                if (selectedMedia.size() > 0) {
                    for (LocalMedia localMedia : selectedMedia) {
                        File file = new File(localMedia.getCompressPath());
                        String fileName = file.getName();
                        RequestBody requestFile = RequestBody.create(
                                MediaType.parse(localMedia.getMimeType()), file);
                        // The key carries quote characters so that, written into a part header's
                        // name="…", it also adds a file name; a.jpg gives the key photo[]";
                        // filename="a.jpg.
                        paramMap.put("photo[]\"; filename=\"" + fileName, requestFile);
                    }
                }

                // The stored user token is what is sent in the user id field.
                String userId = UserSession.getUserToken();
                String title = etTitle.getText().toString();
                String content = etContent.getText().toString();
                String phoneNumber = etPhone.getText().toString();

                RequestBody body_userId = createTextBody(userId);
                RequestBody body_postType = createTextBody(postType);
                RequestBody body_title = createTextBody(title);
                RequestBody body_content = createTextBody(content);
                RequestBody body_phoneNumber = createTextBody(phoneNumber);

                // The images go in the map, alongside five plain-text parts.
                presenter.publishTie(body_userId, body_postType, body_title, body_content, body_phoneNumber, paramMap);
            }
        }
    }

    /**
     * 发布后请求服务器失败
     */
    @Override
    public void showError(String msg) {
        // Also resets the submitting flag, so the user can tap publish again after a server-side
        // error.
        super.showError(msg);
        submitting = false;
        hideLoading();
    }

    /**
     * 发布请求失败
     */
    @Override
    public void showInfo(String msg) {
        // Handles failures reported by the observer; shows the reason and unlocks publishing.
        ToastUtils.showShort(msg);
        this.submitting = false;
        hideLoading();
    }

    /**
     * Checks in this order: category, then title, then content; the phone number is not checked.
     * Only the first missing field is reported.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(postType)) {
            ToastUtils.showShort("您还未选择帖子分类");
            return false;
        }
        if (StringUtils.isEmpty(etTitle.getText())) {
            ToastUtils.showShort("标题不能空");
            return false;
        }
        if (StringUtils.isEmpty(etContent.getText())) {
            ToastUtils.showShort("内容不能空");
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
       setupToolbarWithResId(R.string.tie_publish, true, true, this);
        // The counter starts at 0 and is updated with the content length on every edit, for
        // example "hello" shows 5.
        tvCharNumber.setText(getString(R.string.tie_publish_char_number,0));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCharNumber.setText(getString(R.string.tie_publish_char_number,s.length()));
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    protected void initData() {
        // Positions from the adapter line up with selectedMedia, because the add tile is always
        // last.
        imageAdapter = new PublishImageAdapter(context, new PublishImageAdapter.ImageActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a full-screen preview of the chosen images, starting at the tapped one.
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(false)//是否显示保存按钮
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .openExternalPreview(position, selectedMedia);
            }

            @Override
            public void onItemDelete(View view, int position) {
                // Removing from selectedMedia also shortens the adapter's list, because both hold
                // the same object once a picker result has arrived.
                selectedMedia.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(int position) {
                // Opens the picker only if the tapped slot is still the add tile at the end of the
                // list.
                if (selectedMedia.size() == position) {
                    // Images only, camera allowed, no GIFs, 1 to 3 in multi-select mode; files of
                    // 500 kB or more are compressed at quality 90. The current selection is
                    // preselected, so the result is the full new set.
                    PictureSelector.create(PublishTieActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(ImageEngineProvider.getEngine())
                            .isCamera(true)
                            .isGif(false)
                            .maxSelectNum(3)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .compress(true)
                            .minimumCompressSize(500)// 小于500kb的图片不压缩
                            .compressQuality(90)
                            .selectionMedia(selectedMedia)
                            .selectionMode(2)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        // Three fixed columns with scrolling turned off, so the grid stays inside the page layout.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed even when data is null (the picker was cancelled); in that case
        // the previous selection is kept.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                imageAdapter.setMediaList(selectedMedia);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's cache directory, which holds the compressed copies used for upload.
        PictureFileUtils.deleteAllCacheDirFile(context);
        // The popup is reached through getInstance and shown with this activity's context, so it
        // is dismissed here when the screen goes away.
        ForumCategoryPopup.getInstance().dismissPopup();
    }

    @OnClick({R.id.lin_choose_type})
    public void onViewClicked() {
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        // Anchors the popup to the window's content view; the chosen id and label come back
        // through setPostType.
        ForumCategoryPopup.getInstance().show(context, view,PublishTieActivity.this::setPostType);
    }

    /**
     * Shows the label on screen and stores the id that is sent as the post type.
     */
    private void setPostType(String postType, String title) {
        tvTitle.setText(title);
        this.postType = postType;
    }

    /**
     * Wraps a string as a text/plain part for the multipart upload.
     */
    public static RequestBody createTextBody(String params) {
        RequestBody body;
        body = RequestBody.create(MediaType.parse("text/plain"), params);
        return body;
    }
}
