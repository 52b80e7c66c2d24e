/*
 * Edits the signed-in user's profile. initData fills the form from SharedPreferences and builds
 * the birthday picker. The head-image row opens a single-image picker, and its cropped, compressed
 * result is shown in place. The toolbar submit item validates the form and wraps each value as a
 * text/plain part, adding the photo only if a new one was picked, then hands everything to
 * ModifyInfoPresenter. On the success callback the edited values are written back to
 * SharedPreferences, an EventBus message is posted and the screen finishes; picker cache files are
 * deleted only in onDestroy.
 */
package com.dranevel.yuanwang.ui.personinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PersonInfoBean;
import com.dranevel.yuanwang.ui.login_register.modifypwd.ModifyPwdActiity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import util.ClickGuard;
import utils.ColorUtil;
import util.ImageEngineProvider;
import utils.MaxLengthFilter;

import event.EventMessage;

import session.UserSession;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料修改页面
 */
public class ModifyInfoActivity extends BaseActivity<ModifyInfoPresenter> implements ModifyInfoView, BaseActivity.MenuItemListener {
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.rl_head_img)
    RelativeLayout rlHeadImg;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.rb_sex_boy)
    RadioButton rbSexBoy;
    @BindView(R.id.rb_sex_girl)
    RadioButton rbSexGirl;
    @BindView(R.id.rel_chooseBirth)
    RelativeLayout relChooseBirth;
    @BindView(R.id.rel_modify_pwd)
    RelativeLayout relModifyPwd;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    /**
     * Profile values read in initData; phone, sex, nickName and realName only seed the views,
     * while headImgPath and birthday are also changed and read later.
     */
    private String phone = "";
    /**
     * Holds either the saved remote image location or, after a new pick, the local compressed file
     * path; photoChanged tells which.
     */
    private String headImgPath = "";
    private String sex = "";
    private String nickName = "";
    private String birthday = "";
    private String realName = "";
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    /**
     * Built once in initData, so its range and initial selection reflect the birthday known at
     * that moment.
     */
    private TimePickerView birthPicker;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.lin_real_name)
    LinearLayout linRealName;
    /**
     * Set only when a non-webp image is picked; it decides whether a photo part is added to the
     * submit request.
     */
    private boolean photoChanged = false;
    private String level = "";
    /**
     * Result of the last pick; only its first entry is used, matching the single-selection mode of
     * the picker.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected ModifyInfoPresenter createPresenter() {
        return new ModifyInfoPresenter(this);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * Wraps a file as a form-data part under the given field name, keeping the file's own name and
     * always labelling the content image/jpeg.
     */
    public MultipartBody.Part toImagePart(File file, String requestName) {
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData(requestName, file.getName(), requestFile);
    }

    /**
     * Called by the presenter on a 0000 return code. The head image is stored from the server
     * response, while the other values come from the form, so SharedPreferences matches what was
     * just submitted.
     */
    @Override
    public void showModifySuccess(PersonInfoBean.ContentBean bean) {
        ToastUtils.showShort("修改成功");
        SPUtils.getInstance().put("birthday", birthday);
        SPUtils.getInstance().put("head_img", bean.getPhoto());
        SPUtils.getInstance().put("nick_name", etNickName.getText().toString());
        SPUtils.getInstance().put("real_name", etRealName.getText().toString());
        SPUtils.getInstance().put("sex", rbSexBoy.isChecked() ? "男" : "女");
        // Posts the msg_login_succ event type on the default EventBus, so subscribers reacting to
        // that type are notified after the profile changes.
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "msg_login_succ";
        EventBus.getDefault().post(eventMessage);
        finish();
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.menu_modify_persoon_info, true, true, this);
    }

    @Override
    protected void initData() {
        //从SP里面获取数据
        level = SPUtils.getInstance().getString("level");
        phone = SPUtils.getInstance().getString("phone");
        headImgPath = SPUtils.getInstance().getString("head_img");
        nickName = SPUtils.getInstance().getString("nick_name");
        sex = SPUtils.getInstance().getString("sex");
        birthday = SPUtils.getInstance().getString("birthday");
        realName = SPUtils.getInstance().getString("real_name");

        tvPhoneNum.setText(phone);
        // Long-press copies the shown number; copyPhone returns false, so the long click is not
        // reported as consumed.
        tvPhoneNum.setOnLongClickListener(view -> copyPhone(view));
        Glide.with(context).load(headImgPath)
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                .apply(RequestOptions.errorOf(R.drawable.default_head))
                .into(ivHeadImg);
        // Nickname and real name are both limited by a MaxLengthFilter built with 16.
        etNickName.setFilters(new InputFilter[]{new MaxLengthFilter(16)});
        etNickName.setText(nickName);
        // Any stored sex other than 女, including an empty value, preselects the boy button, so one
        // button is checked after this.
        if ("女".equals(sex)) {
            rbSexGirl.setChecked(true);
        } else {
            rbSexBoy.setChecked(true);
        }
        tvBirthday.setText(birthday);
        // The picker is built after birthday is read, because its initial selection is parsed from
        // that value.
        initBirthPicker();
        Glide.with(this).asBitmap().load(headImgPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 加载结果不使用
                    }
                });

        etRealName.setFilters(new InputFilter[]{new MaxLengthFilter(16)});
        // Only levels 2, 4 and 5 show and fill the real-name row; for other levels the row is
        // hidden, but the field's text is still sent on submit.
        if (level.equals("2") || level.equals("4") || level.equals("5")) {// 仅这些认证等级显示真实姓名
            linRealName.setVisibility(View.VISIBLE);
            etRealName.setText(realName);
        } else {
            linRealName.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the phone label's text on the clipboard under a null label and confirms with a toast.
     */
    private boolean copyPhone(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, tvPhoneNum.getText()));
        ToastUtils.showShort("已复制");
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; resultCode is not looked at.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                mSelectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selection is inspected. A webp pick returns before photoChanged
                // or headImgPath change, so the previous image stays in place.
                if ("image/webp".equals(mSelectList.get(0).getMimeType())) {
                    ToastUtils.showShort("不支持此格式(webp)图片，请重新上传");
                    return;
                }
                photoChanged = true;
                // The compressed path is used because the picker is opened with cropping and
                // compression on; this local file is what toImagePart later uploads.
                headImgPath = mSelectList.get(0).getCompressPath();
                Glide.with(context).load(headImgPath)
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivHeadImg);
            }
        }

    }

    /**
     * 时间选择器
     *
     */
    private void initBirthPicker() {
        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        // The range runs from January 1 sixty years before the current year up to today; with
        // current year Y the earliest choice is January 1 of Y minus 60.
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedCalendar = Calendar.getInstance();
        Date date = new Date();
        // The year, month and day are read back by formatting this Date with yyyy, MM and dd;
        // subtracting one turns the text month into Calendar's zero-based index, so a stored month
        // 05 becomes 4.
        Date selectedDate = date;
        // An empty birthday selects today. A value that fails yyyy-MM-dd parsing also leaves today
        // selected, because selectedDate starts as date.
        if ("".equals(birthday)) {
            selectedDate = new Date();
        } else {
            try {
                selectedDate = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
            } catch (ParseException e) {
                // 解析失败时使用当前日期
            }
        }
        //设置选中的时间
        selectedCalendar.set(Integer.parseInt(new SimpleDateFormat("yyyy").format(selectedDate)),
                Integer.parseInt(new SimpleDateFormat("MM").format(selectedDate)) - 1,
                Integer.parseInt(new SimpleDateFormat("dd").format(selectedDate)));
        //设置起始时间
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 60, 0, 1);
        //设置结束时间
        endCalendar.set(endCalendar.get(Calendar.YEAR),
                Integer.parseInt(new SimpleDateFormat("MM").format(date)) - 1,
                Integer.parseInt(new SimpleDateFormat("dd").format(date)));
        //时间选择器
        birthPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Only year, month and day are shown, since the type flags turn off hour, minute and
            // second. The choice is stored as yyyy-MM-dd in both birthday and the label, which
            // validation and submit read.
            @Override
            public void onTimeSelect(Date date, View v) {
                //从Date按照指定格式获取时间
                birthday = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvBirthday.setText(birthday);
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//修改容器
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setDividerColor(Color.DKGRAY)
                .setTitleText("选择日期")
                .setSubmitColor(ColorUtil.getColor(context, R.color.color_system_blue))
                .setCancelColor(ColorUtil.getColor(context, R.color.color_system_blue))
                .setTitleColor(ColorUtil.getColor(context, R.color.color_system_blue))
                .build();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the submit item; its selection reaches onMenuItemSelected
        // because the activity was passed as MenuItemListener in initView.
        getMenuInflater().inflate(R.menu.menu_modify_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // Only the submit item is handled, and nothing is sent unless validateInput passes.
        if (menuItem.getItemId() == R.id.menu_id_submit) { //保存
            if (!validateInput()) {
                return;
            }
            // Every text value becomes its own text/plain part; the token is read from UserSession
            // at the moment of submitting.
            RequestBody token = toTextBody(UserSession.getUserToken());
            MultipartBody.Part body = null;
            //文件需要重新上传给后台
            if (photoChanged) {
                body = toImagePart(new File(headImgPath), "photo");
            }
            RequestBody sex = toTextBody(rbSexBoy.isChecked() ? "男" : "女");
            RequestBody nickName = toTextBody(etNickName.getText().toString());
            RequestBody realName = toTextBody(etRealName.getText().toString());
            // Birthday is sent from the label, which the date picker keeps equal to the birthday
            // field that validateInput checks.
            RequestBody birthday = toTextBody(tvBirthday.getText().toString());
            presenter.submit(token, body, sex, nickName, realName, birthday);
        }

    }

    /**
     * Stops at the first missing item and shows its message: nickname must be non-empty, one sex
     * button must be checked and birthday must be non-empty. Real name is not checked.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(etNickName.getText().toString())) {
            ToastUtils.showShort(R.string.please_input_nickname);
            return false;
        }
        if (!rbSexBoy.isChecked() && !rbSexGirl.isChecked()) {
            ToastUtils.showShort(R.string.please_choose_sex);
            return false;
        }
        if (StringUtils.isEmpty(birthday)) {
            ToastUtils.showShort(R.string.please_choose_birthday);
            return false;
        }
        return true;
    }

    /**
     * Static helper that wraps a string as a text/plain request body.
     */
    public static RequestBody toTextBody(String txt) {
        return RequestBody.create(MediaType.parse("text/plain"), txt);
    }


    @OnClick({R.id.rl_head_img, R.id.rel_chooseBirth, R.id.rel_modify_pwd, R.id.iv_head_img})
    public void onViewClicked(View view) {
        // ClickGuard drops rapid repeat clicks, on top of the debouncing listeners installed by
        // the view binding.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Previews headImgPath, which is the freshly picked local file once a new image has
            // been chosen.
            case R.id.iv_head_img:
                ImagePreview.getInstance().setContext(context)
                        .setImage(headImgPath) // 当前显示的图片url
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin) // 加载策略：AlwaysOrigin
                        .setShowDownButton(false)
                        .setShowCloseButton(false)
                        .setEnableClickClose(true)
                        .setEnableDragClose(true)
                        .start();
                break;
            case R.id.rl_head_img:
                // Opens the gallery with the camera allowed, GIFs excluded, one selection, 1:1
                // crop and compression; the result comes back in onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageEngineProvider.getEngine())  // 外部传入图片加载引擎
                        .isCamera(true)
                        .isGif(false)
                        .imageSpanCount(3)// 显示多少列
                        .rotateEnabled(false)
                        .enableCrop(true)
                        .compress(true)// 是否压缩true or false
                        .synOrAsy(false)//同步true或异步false 压缩
                        .compressQuality(90)// 图片压缩质量
                        .minimumCompressSize(500)// 大于500kb的图片进行压缩
                        .withAspectRatio(1, 1)// 裁剪比例 宽 高
                        .showCropFrame(true)  //显示时，可看到的裁剪框架。 true or false
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rel_chooseBirth:
                birthPicker.show();
                break;
            case R.id.rel_modify_pwd:
                // Without a token the user is sent to login instead of the password screen.
                if (StringUtils.isEmpty(UserSession.getUserToken())) {
                    startLogin();
                } else {
                    startActivity(new Intent(context, ModifyPwdActiity.class));

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker cache, which holds the compressed head image, is cleared only here, so the
        // file that headImgPath points to stays available while the activity lives.
        PictureFileUtils.deleteAllCacheDirFile(context);
        if (birthPicker != null) {
            birthPicker.dismiss();
        }
    }
}
