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

import c4.h_2;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.c0_2;
import com.blankj.utilcode.util.z_2;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PersonInfoBean;
import com.dranevel.yuanwang.ui.login_register.modifypwd.ModifyPwdActiity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import d3.g_2;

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

import ya.d0_2;
import ya.y_2;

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
    private String phone = "";
    private String headImgPath = "";
    private String sex = "";
    private String nickName = "";
    private String birthday = "";
    private String realName = "";
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    private f3.c_2 birthPicker;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.lin_real_name)
    LinearLayout linRealName;
    private boolean photoChanged = false;
    private String level = "";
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
        ToastUtils.y(msg);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * Always labels the file as image/jpeg whatever its real type; webp picks are turned away
     * before this in onActivityResult.
     */
    public ya.z_2.c_2 toImagePart(File file, String requestName) {
        // 创建 RequestBody，用于封装 构建RequestBody
        d0_2 requestFile =
                d0_2.create(y_2.e("image/jpeg"), file);
        return ya.z_2.c_2.b(requestName, file.getName(), requestFile);
    }

    /**
     * Writes back the same keys initData reads, so the page shows the new values when opened
     * again. The head image key takes the photo the server returned, not the local path.
     */
    @Override
    public void showModifySuccess(PersonInfoBean.ContentBean bean) {
        ToastUtils.y("修改成功");
        z_2.f().n("birthday", birthday);
        z_2.f().n("head_img", bean.getPhoto());
        z_2.f().n("nick_name", etNickName.getText().toString());
        z_2.f().n("real_name", etRealName.getText().toString());
        // Stored as 男/女 because initData compares against "女".
        z_2.f().n("sex", rbSexBoy.isChecked() ? "男" : "女");
        EventMessage eventMessage = new EventMessage();
        // Other screens subscribed to this event type are notified before the page closes.
        eventMessage.type = "msg_login_succ";
        org.greenrobot.eventbus.c_2.c().l(eventMessage);
        finish();
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.menu_modify_persoon_info, true, true, this);
    }

    @Override
    protected void initData() {
        //从SP里面获取数据
        level = z_2.f().i("level");
        phone = z_2.f().i("phone");
        headImgPath = z_2.f().i("head_img");
        nickName = z_2.f().i("nick_name");
        sex = z_2.f().i("sex");
        birthday = z_2.f().i("birthday");
        realName = z_2.f().i("real_name");

        tvPhoneNum.setText(phone);
        tvPhoneNum.setOnLongClickListener(view -> copyPhone(view));
        com.bumptech.glide.b_2.u(context).t(headImgPath)
                .a(h_2.j0())
                .a(h_2.n0(R.drawable.default_head))
                .a(h_2.m0(R.drawable.default_head))
                .u0(ivHeadImg);
        // Nickname input is capped at 16 characters; the real name field below gets the same cap.
        etNickName.setFilters(new InputFilter[]{new MaxLengthFilter(16)});
        etNickName.setText(nickName);
        // Any stored value other than "女", empty included, checks the boy button, so one button is
        // always checked.
        if ("女".equals(sex)) {
            rbSexGirl.setChecked(true);
        } else {
            rbSexBoy.setChecked(true);
        }
        tvBirthday.setText(birthday);
        initBirthPicker();
        com.bumptech.glide.b_2.v(this).d().C0(headImgPath)
                .r0(new d4.g_2<Bitmap>() {
                    @Override
                    public void b(Bitmap resource, e4.b_2<? super Bitmap> transition) {
                        // 加载结果不使用
                    }
                });

        etRealName.setFilters(new InputFilter[]{new MaxLengthFilter(16)});
        // The real name row shows only for levels 2, 4 and 5. When hidden, the field is never
        // filled, yet its text is still submitted.
        if (level.equals("2") || level.equals("4") || level.equals("5")) {// 仅这些认证等级显示真实姓名
            linRealName.setVisibility(View.VISIBLE);
            etRealName.setText(realName);
        } else {
            linRealName.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false, so the long click is not consumed and other long-click handling still runs.
     */
    private boolean copyPhone(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, tvPhoneNum.getText()));
        ToastUtils.y("已复制");
        return false;
    }

    /**
     * resultCode is not checked; a cancelled pick is skipped only when data is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                mSelectList = PictureSelector.obtainMultipleResult(data);
                // With single selection only the first item matters. A webp pick leaves
                // photoChanged and the current image as they were.
                if ("image/webp".equals(mSelectList.get(0).getMimeType())) {
                    ToastUtils.y("不支持此格式(webp)图片，请重新上传");
                    return;
                }
                photoChanged = true;
                // The compressed file is what gets uploaded on submit, and the preview in
                // onViewClicked also uses this path.
                headImgPath = mSelectList.get(0).getCompressPath();
                com.bumptech.glide.b_2.u(context).t(headImgPath)
                        .a(h_2.j0())
                        .u0(ivHeadImg);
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
        // The end bound is today. The start is set below to Jan 1 sixty years before the current
        // year, e.g. 1964-01-01 when the year is 2024.
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedCalendar = Calendar.getInstance();
        Date date = new Date();
        // Stays today if birthday is empty or does not parse as yyyy-MM-dd. Its fields are copied
        // into selectedCalendar with the month minus 1, because Calendar months start at 0 ("05"
        // becomes 4).
        Date selectedDate = date;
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
        birthPicker = new b3.b_2(this, new g_2() {
            // Uses the same yyyy-MM-dd format that initBirthPicker parses, so a picked date reads
            // back on the next open.
            @Override
            public void a(Date date, View v) {
                //从Date按照指定格式获取时间
                birthday = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // The field and the label stay equal. validateInput checks the field, while submit
                // sends the label text.
                tvBirthday.setText(birthday);
            }
        })
                .g((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//修改容器
                .n(new boolean[]{true, true, true, false, false, false})
                .i("", "", "", "", "", "")
                .b(true)
                .f(selectedCalendar)
                .j(startCalendar, endCalendar)
                .h(Color.DKGRAY)
                .m("选择日期")
                .k(ColorUtil.getColor(context, R.color.color_system_blue))
                .l(ColorUtil.getColor(context, R.color.color_system_blue))
                .e(ColorUtil.getColor(context, R.color.color_system_blue))
                .a();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_modify_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // The local sex, nickName, realName and birthday below shadow the fields of the same
        // names.
        if (menuItem.getItemId() == R.id.menu_id_submit) { //保存
            if (!validateInput()) {
                return;
            }
            d0_2 token = toTextBody(UserSession.getUserToken());
            ya.z_2.c_2 body = null;
            //文件需要重新上传给后台
            if (photoChanged) {
                body = toImagePart(new File(headImgPath), "photo");
            }
            d0_2 sex = toTextBody(rbSexBoy.isChecked() ? "男" : "女");
            d0_2 nickName = toTextBody(etNickName.getText().toString());
            d0_2 realName = toTextBody(etRealName.getText().toString());
            d0_2 birthday = toTextBody(tvBirthday.getText().toString());
            presenter.submit(token, body, sex, nickName, realName, birthday);
        }

    }

    /**
     * Real name is never checked. The sex check cannot fail after initData, since one button is
     * always checked.
     */
    private boolean validateInput() {
        if (c0_2.e(etNickName.getText().toString())) {
            ToastUtils.x(R.string.please_input_nickname);
            return false;
        }
        if (!rbSexBoy.isChecked() && !rbSexGirl.isChecked()) {
            ToastUtils.x(R.string.please_choose_sex);
            return false;
        }
        // Empty only when nothing was stored and no date has been picked.
        if (c0_2.e(birthday)) {
            ToastUtils.x(R.string.please_choose_birthday);
            return false;
        }
        return true;
    }

    /**
     * Each text field goes as its own text/plain part next to the photo part.
     */
    public static d0_2 toTextBody(String txt) {
        return d0_2.create(y_2.e("text/plain"), txt);
    }


    @OnClick({R.id.rl_head_img, R.id.rel_chooseBirth, R.id.rel_modify_pwd, R.id.iv_head_img})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, on top of the debouncing listener the binding installs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head_img:
                // After a new pick this previews the local compressed file rather than the stored
                // URL.
                cc.shinichi.library.a_2.m().G(context)
                        .J(headImgPath) // 当前显示的图片url
                        .M(cc.shinichi.library.a_2.b_2.AlwaysOrigin) // 加载策略：AlwaysOrigin
                        .O(false)
                        .N(false)
                        .H(true)
                        .I(true)
                        .P();
                break;
            case R.id.rl_head_img:
                // Single image, cropped square and compressed; the result comes back to
                // onActivityResult under CHOOSE_REQUEST.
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
                birthPicker.v();
                break;
            case R.id.rel_modify_pwd:
                // Without a token, password change goes to login instead.
                if (c0_2.e(UserSession.getUserToken())) {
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
        // Clears the picker's cache files, the compressed upload included, so it runs only once
        // the page is gone.
        PictureFileUtils.deleteAllCacheDirFile(context);
        if (birthPicker != null) {
            birthPicker.f();
        }
    }
}
