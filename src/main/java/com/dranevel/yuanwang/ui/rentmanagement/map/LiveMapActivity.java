/*
 * Shows one rented device on an AMap map, either as a live track that polls for new positions
 * (entry type 1) or as a one-off view of its set site and last fix (entry type 2). initData
 * validates the intent extras and requests the device summary; showStaticEquipment then picks the
 * live or static request by enterType. Live responses go through showEquipmentPosition, which
 * draws the whole route on the first response and appends to it afterwards, then schedules the
 * next poll through refreshHandler. Reverse-geocoded addresses are cached by "lat,lng" in
 * addressCache and saved to preferences, so a repeated position needs no network lookup.
 */
package com.dranevel.yuanwang.ui.rentmanagement.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.ClickGuard;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentEquPosdataBean;
import com.dranevel.yuanwang.bean.RentMapStaticSiteBean;
import com.dranevel.yuanwang.bean.RentStaticEqudataBean;
import com.dranevel.yuanwang.widget.RoundTextView;
import com.dranevel.yuanwang.widget.drawabletextview.DrawableTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import session.UserSession;

public class LiveMapActivity extends BaseActivity<LiveMapPresenter> implements LiveMapView, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {
    @BindView(R.id.aMap_view)
    MapView aMapView;
    @BindView(R.id.rel_refresh)
    RelativeLayout relRefresh;
    @BindView(R.id.cb_detail)
    CheckBox cbDetail;
    @BindView(R.id.tv_device_img)
    ImageView tvDeviceImg;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_status)
    RoundTextView tvDeviceStatus;
    @BindView(R.id.tv_device_pay_status)
    RoundTextView tvDevicePayStatus;
    @BindView(R.id.tv_device_power_status)
    RoundTextView tvDevicePowerStatus;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_power_percent)
    TextView tvPowerPercent;
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.lin_detail_content)
    LinearLayout linDetailContent;
    @BindView(R.id.tv_now_pos)
    TextView tvNowPos;
    @BindView(R.id.dtv_now_pos)
    DrawableTextView dtvNowPos;
    @BindView(R.id.tv_set_pos)
    TextView tvSetPos;
    @BindView(R.id.dtv_set_pos)
    DrawableTextView dtvSetPos;
    @BindView(R.id.lin_pos)
    LinearLayout linPos;
    @BindView(R.id.tv_now_distance)
    TextView tvNowDistance;
    @BindView(R.id.tv_warn_distance)
    TextView tvWarnDistance;
    @BindView(R.id.lin_info)
    LinearLayout linInfo;
    @BindView(R.id.lin_gps_switch)
    LinearLayout linGpsSwitch;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    /**
     * Set once in initView from aMapView and reused by every drawing method; it stays null until
     * initView runs.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private String traceId;
    /**
     * 1 selects the polling track view and 2 the static site view; -1 means the extra was missing,
     * and initData finishes the screen in that case.
     */
    private Integer enterType = -1;
    private String userId;
    private String equCodes;
    private String warnId;
    private Circle warnCircle;
    private LatLng sitePosition;
    private LatLng nowPosition;
    private Marker nowMarker;
    /**
     * Incremental cursor sent with every position request; showEquipmentPosition sets it to the
     * largest warn_sign seen in the latest response.
     */
    private Integer maxWarnSign = 0;//最大报警id
    private Integer warnSign = 0;//最大报警id
    /**
     * True until the first position response, which gets a full redraw; later responses only
     * append to the route. clearData sets it back to true.
     */
    private boolean firstLoad = true;
    private boolean gpsEnabled = true;
    /**
     * Taken from the "is_done" extra; when true, neither showEquipmentPosition nor onStart
     * schedules another poll.
     */
    private boolean isDone = false;
    private List<LatLng> trackPoints = new ArrayList<>();//轨迹点集合
    private GeocodeSearch geocodeSearch;
    private RegeocodeQuery regeocodeQuery;
    /**
     * Both values are in metres, as the display code divides them by 1000 to switch to kilometres.
     */
    private double warnRadius = 0;
    private double outDistance = 0;
    private List<Marker> pointMarkers = new ArrayList<>();
    private float strokeWidth = 0;//报警圈描边宽度 随地图缩放级别调整
    private List<RentEquPosdataBean.Content.SiteDetail> siteDetails = new ArrayList<>();
    private boolean wasStopped = false;//刷新轨迹时 跳出页面stop -- start 重启runnable时回调

    //不管什么情况 清除原有覆盖物
    private void clearMap() {
        // AMap removes every overlay here, including pointMarkers, warnCircle and nowMarker, but
        // those fields keep their references.
        aMap.clear();
    }

    @Override
    protected LiveMapPresenter createPresenter() {
        return new LiveMapPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_map;
    }

    @Override
    public void showLoading() {
        // Dropping every queued poll here means a request that shows a loading indicator is not
        // followed by a pending one from an earlier schedule.
        super.showLoading();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showStaticSites(RentMapStaticSiteBean.Content content) {
        // -1 in a coordinate pair marks a position the server does not have; such pairs become
        // null positions below.
        clearMap();
        if (content.getLat() == -1 || content.getLng() == -1) {
            tvSetPos.setText("未设置");
        }
        if (content.getNow_lat() == -1 || content.getNow_lng() == -1) {
            tvNowPos.setText("暂无定位");
        }
        warnRadius = content.getWarn_circle();
        outDistance = content.getOut_distance();
        tvSetPos.setText(content.getSite_address());
        // Values of 1000 m or more are shown in kilometres with one decimal, half-up; going
        // through String.valueOf keeps the decimal exact, so 1250 gives "1.25" and then "1.3公里",
        // and 800 gives "800米".
        tvWarnDistance.setText(String.format("报警范围：%s", warnRadius / 1000.0 >= 1.0 ? new BigDecimal(
                String.valueOf(warnRadius / 1000.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "公里" : new BigDecimal(warnRadius).toString() + "米"));
        tvNowDistance.setText(String.format("当前距离：%s", outDistance / 1000.0 >= 1.0 ? new BigDecimal(
                String.valueOf(outDistance / 1000.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "公里" : BigDecimal.valueOf(outDistance).stripTrailingZeros().toPlainString() + "米"));
        sitePosition = content.getLat() == -1 || content.getLng() == -1 ? null : new LatLng(content.getLat(), content.getLng());
        nowPosition = content.getNow_lat() == -1 || content.getNow_lng() == -1 ? null : new LatLng(content.getNow_lat(), content.getNow_lng());
        // The address is looked up only when it is not in addressCache; otherwise the cached text
        // is shown at once and onRegeocodeSearched is never called.
        if (nowPosition != null) {
            String finalKey2 = String.valueOf(nowPosition.latitude) + "," + String.valueOf(nowPosition.longitude);
            if (StringUtils.isEmpty(addressCache.get(finalKey2))) {
                regeocodeQuery = new RegeocodeQuery(new LatLonPoint(nowPosition.latitude, nowPosition.longitude), 50f, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);// 发起异步逆地理编码请求
            } else {
                tvNowPos.setText(addressCache.get(finalKey2));
            }
        }
        // The static view starts without GPS point markers, and the empty list below draws only
        // the circle, the site marker and the current marker.
        gpsEnabled = false;//默认不显示
        drawRoute(new ArrayList<>(), true);
    }

    /**
     * 绘制移动点及轨迹
     */
    private void drawRoute(List<RentEquPosdataBean.Content.SiteDetail> siteArr, boolean isClear) {
        // A full redraw rebuilds trackPoints as site position, then the parsed points in list
        // order, then the current position; entries with an empty lat or lng are skipped.
        if (isClear) {//清空重画
            aMap.clear();
            if (sitePosition != null) {
                // strokeWidth is the width last computed by the camera listener, so a redraw keeps
                // the width that matches the current zoom.
                warnCircle = aMap.addCircle(new CircleOptions()
                        .center(sitePosition)
                        .radius(warnRadius)
                        .strokeWidth(strokeWidth)
                        .strokeColor(ColorUtils.getColor(R.color.circle_stroke_color))
                        .fillColor(ColorUtils.getColor(R.color.circle_fill_color)));
            }
            //重新绘制轨迹
            trackPoints = new ArrayList<>();
            for (int i = 0; i < siteArr.size(); i++) {
                if (!StringUtils.isEmpty(siteArr.get(i).getLat()) && !StringUtils.isEmpty(siteArr.get(i).getLng())) {
                    LatLng latLng = new LatLng(Double.parseDouble(siteArr.get(i).getLat()), Double.parseDouble(siteArr.get(i).getLng()));
                    trackPoints.add(latLng);
                }
            }
            if (sitePosition != null) {
                trackPoints.add(0,sitePosition);
                aMap.addMarker(new MarkerOptions()
                        .position(sitePosition)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_map_location_red), 59, 78)))
                );
            }
            if (nowPosition != null) {
                trackPoints.add(nowPosition);
                nowMarker = aMap.addMarker(new MarkerOptions()
                        .position(nowPosition)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_map_direction), 59, 78)))
                );
            }


            // The bounds cover every point in trackPoints, so the camera fits the site, the
            // current position and the whole route.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < trackPoints.size(); i++) {
                builder.include(trackPoints.get(i));
            }
            // AMap takes this padding as left, right, top, bottom. The sides get 23% of ScreenUtils.getScreenWidth();
            // top and bottom leave 200 px beyond those two views so the markers are not hidden
            // under them.
            int[] paddingArr = {0, 0, 0, 0};
            paddingArr[0] = (int) (ScreenUtils.getScreenWidth() * 0.23);
            paddingArr[1] = (int) (ScreenUtils.getScreenWidth() * 0.23);
            paddingArr[2] = SizeUtils.getMeasuredHeight(dtvNowPos) + 200;
            paddingArr[3] = SizeUtils.getMeasuredHeight(linInfo) + 200;
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), paddingArr[0], paddingArr[1], paddingArr[2], paddingArr[3]));
            // A polyline needs two points; with only one position nothing is drawn between
            // markers.
            if (trackPoints.size() > 1) {
                aMap.addPolyline(new PolylineOptions().
                        addAll(trackPoints).width(10).color(Color.RED));
            }
            updateSiteMarkers(gpsEnabled, 0, siteArr);
        } else {
            // In the incremental path the current marker is moved rather than recreated, so
            // overlays from earlier responses stay on the map.
            if (nowMarker != null && nowPosition != null) {
                nowMarker.setPosition(nowPosition);
            }
            //叠加新的轨迹
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < siteArr.size(); i++) {
                if (!StringUtils.isEmpty(siteArr.get(i).getLat()) && !StringUtils.isEmpty(siteArr.get(i).getLng())) {
                    LatLng latLng = new LatLng(Double.parseDouble(siteArr.get(i).getLat()), Double.parseDouble(siteArr.get(i).getLng()));
                    points.add(latLng);
                }
            }
            //最后一个轨迹点作为新List第一个点
            if (!trackPoints.isEmpty()) {
                points.add(0, trackPoints.get(trackPoints.size() - 1));
            }
            if (points.size() > 1) {
                aMap.addPolyline(new PolylineOptions().
                        addAll(points).width(10).color(Color.RED));
                trackPoints.addAll(points);
            }
            // An empty response changes no point markers, while nowMarker has still been moved
            // above.
            if (siteArr.size() > 0) {//位置点变化
                updateSiteMarkers(gpsEnabled, 1, siteArr);
            }
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (warnCircle != null) {
                    //随缩放级别调整报警圈描边宽度
                    warnCircle.setRadius(warnRadius);
                    // Width grows with zoom above level 13 and is at least 1.5 px; zoom 16 gives
                    // (16 − 13) × 1.5 = 4.5 and zoom 12 gives 1 × 1.5 = 1.5.
                    strokeWidth = (Math.max(cameraPosition.zoom - 13, 1)) * 1.5f;
                    warnCircle.setStrokeWidth(strokeWidth);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only the site and current-position markers recentre the camera; returning true
                // consumes every marker click, so AMap applies none of its default marker-click
                // behaviour.
                if (marker.getPosition().equals(sitePosition) || marker.getPosition().equals(nowPosition)) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                }
                return true;
            }
        });
    }

    /**
     * Redraws or hides markers for every point stored in siteDetails, using the current GPS switch
     * state.
     */
    private void showSiteMarkers(boolean show) {
        updateSiteMarkers(show, 2, null);
    }

    //更新gps标记点
    private void updateSiteMarkers(boolean isShowGpsPoint, int type, List<RentEquPosdataBean.Content.SiteDetail> siteArr) {
        // type 0 replaces the stored points after removing the old markers, type 1 appends new
        // points and draws only those, and type 2 redraws from the stored list without changing
        // it.
        List<RentEquPosdataBean.Content.SiteDetail> tmpArr = new ArrayList<>();
        switch (type) {
            case 0:
                for (Marker pointMarker : pointMarkers) {
                    pointMarker.remove();
                }
                siteDetails = siteArr;
                tmpArr = siteArr;
                break;
            case 1:
                siteDetails.addAll(siteArr);
                tmpArr = siteArr;
                break;
            case 2:
                tmpArr = siteDetails;
                break;
        }
        if (isShowGpsPoint) {//显示gps点位
            // Both icons are decoded and scaled once per call and shared by every marker added in
            // the loop.
            Bitmap bm1 = scaleBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_track_blue), 40, 40);
            Bitmap bm2 = scaleBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_track_orange), 40, 40);
            for (int i = 0; i < tmpArr.size(); i++) {
                if (!StringUtils.isEmpty(tmpArr.get(i).getLat()) && !StringUtils.isEmpty(tmpArr.get(i).getLng())) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(Double.parseDouble(tmpArr.get(i).getLat()), Double.parseDouble(tmpArr.get(i).getLng())))
                            .infoWindowEnable(false)
                            .zIndex(1f);
                    // is_gps 1 gets the blue icon and any other value the orange one.
                    if (tmpArr.get(i).getIs_gps() == 1) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bm1));
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bm2));
                    }
                    if (i == tmpArr.size() - 1) {
                        markerOptions.anchor(0.5f, 0.25f);
                    } else {
                        markerOptions.anchor(0.5f, 0.25f);
                    }
                    Marker pointMarker = aMap.addMarker(markerOptions);
                    pointMarkers.add(pointMarker);
                }
            }
        } else {
            // Hiding removes the markers from the map, but their references stay in pointMarkers.
            for (Marker pointMarker : pointMarkers) {
                pointMarker.remove();
            }
        }
    }


    /**
     * 图片缩放。
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        // Width and height are scaled on separate axes, so the result is exactly w × h pixels; a
        // 118 × 156 source drawn at 59 × 78 is scaled by 0.5 on both axes.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) w / width, (float) h / height);
        // The filter flag true smooths the pixels when the bitmap is resized.
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    @Override
    protected void initView() {
        setupToolbar("设备定位", true, false, null);
        dtvSetPos.setOnClickListener(this);
        dtvNowPos.setOnClickListener(this);
        relRefresh.setOnClickListener(this);
        // The detail panel starts hidden and follows the checkbox state.
        linDetailContent.setVisibility(View.GONE);
        cbDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    linDetailContent.setVisibility(View.VISIBLE);
                } else {
                    linDetailContent.setVisibility(View.GONE);
                }
            }
        });
        linGpsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips gpsEnabled and immediately redraws or hides the point markers for
                // all points received so far.
                if (gpsEnabled) {
                    gpsEnabled = false;
                    ivGps.setImageResource(R.mipmap.ic_switch_open);
                } else {
                    gpsEnabled = true;
                    ivGps.setImageResource(R.mipmap.ic_switch_close);
                }
                showSiteMarkers(gpsEnabled);
            }
        });

        //初始化地图
        if (aMap == null) {
            aMap = aMapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
        }
    }

    @Override
    public void showEquipmentPosition(RentEquPosdataBean.Content content) {
        warnRadius = content.getWarn_circle();
        outDistance = content.getOut_distance();
        // An empty site coordinate keeps the previous sitePosition, since sitePosition is only
        // reassigned when both values are present.
        if (StringUtils.isEmpty(content.getLat()) || StringUtils.isEmpty(content.getLng())) {
            tvSetPos.setText("未设置");
        } else {
            tvSetPos.setText(content.getSite_address());
        }
        tvWarnDistance.setText(String.format("报警范围：%s", warnRadius / 1000.0 >= 1.0 ? new BigDecimal(
                String.valueOf(warnRadius / 1000.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "公里" : new BigDecimal(warnRadius).toString() + "米"));
        tvNowDistance.setText(String.format("当前距离：%s", outDistance / 1000.0 >= 1.0 ? new BigDecimal(
                String.valueOf(outDistance / 1000.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "公里" : new BigDecimal(outDistance).toString() + "米"));
        if (!StringUtils.isEmpty(content.getLat()) && !StringUtils.isEmpty(content.getLng())) {
            sitePosition = new LatLng(Double.parseDouble(content.getLat()), Double.parseDouble(content.getLng()));
        }
        List<RentEquPosdataBean.Content.SiteDetail> siteArr = content.getSite_detail() == null ? new ArrayList<>() : content.getSite_detail();
        Log.i("LiveMapActivity ", "轨迹点数量： " + siteArr.size());
        //暂存warnSign最大值  下次增量获取使用
        if (siteArr.size() > 0) {
            warnSign = siteArr.get(0).getWarn_sign();
            //最新位置赋值
            if (!StringUtils.isEmpty(siteArr.get(0).getLat()) && !StringUtils.isEmpty(siteArr.get(0).getLng())) {
                nowPosition = new LatLng(Double.parseDouble(siteArr.get(0).getLat()), Double.parseDouble(siteArr.get(0).getLng()));
            }

        }
        for (int i = 0; i < siteArr.size(); i++) {
            if (warnSign < siteArr.get(i).getWarn_sign()) {
                warnSign = siteArr.get(i).getWarn_sign();
                if (!StringUtils.isEmpty(siteArr.get(i).getLat()) && !StringUtils.isEmpty(siteArr.get(i).getLng())) {
                    nowPosition = new LatLng(Double.parseDouble(siteArr.get(i).getLat()), Double.parseDouble(siteArr.get(i).getLng()));
                }
            }
        }
        maxWarnSign = warnSign;
        Log.i("报警id最大值", "报警最大值：" + String.format("%s ", maxWarnSign));
        // A current position set from -1 coordinates is not looked up, matching the sentinel used
        // by the static view.
        if (nowPosition != null && nowPosition.latitude != -1 && nowPosition.longitude != -1) {
            String finalKey = String.valueOf(nowPosition.latitude) + "," + String.valueOf(nowPosition.longitude);
            if (StringUtils.isEmpty(addressCache.get(finalKey))) {
                regeocodeQuery = new RegeocodeQuery(new LatLonPoint(nowPosition.latitude, nowPosition.longitude), 50f, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);// 发起异步逆地理编码请求
            } else {
                tvNowPos.setText(addressCache.get(finalKey));
            }
        }
        if (firstLoad) {
            firstLoad = false;
            clearMap();
            drawRoute(siteArr, true);
        } else {
            drawRoute(siteArr, false);
        }
        // wasStopped is checked here because a response can arrive after onStop; polling then
        // waits for onStart instead of running in the background.
        if (!isDone && !wasStopped) {
            // Each response while the screen is started schedules the next request, so at most one poll is pending. Finished
            // orders (is_done) never poll.
            refreshHandler.postDelayed(refreshTask, 5000);
        }
    }

    /**
     * Keys are latitude and longitude joined with a comma, built the same way here and in
     * onRegeocodeSearched so that lookups hit entries that were saved earlier.
     */
    private Map<String, String> addressCache = new HashMap<>();
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The runnable only sends message 1; handleMessage ignores what the message holds and
            // always sends a position request with the current cursor.
            refreshHandler.sendEmptyMessage(1);
        }
    };
    /**
     * Created with no looper argument, so it uses the looper of the thread that creates the
     * activity, and the presenter call runs there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.loadEquipmentPosition(traceId, warnId, maxWarnSign);
        }
    };

    @Override
    protected void initData() {
        // All three extras must be present; otherwise the screen shows a toast and finishes before
        // any request is made.
        showLoadingDialog();
        if (getIntent() != null) {
            enterType = getIntent().getIntExtra("enter_type", -1);
            userId = getIntent().getStringExtra("user_id");
            equCodes = getIntent().getStringExtra("equ_codes");
            warnId = getIntent().getStringExtra("warn_id");
            isDone = getIntent().getBooleanExtra("is_done", false);
        }
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(equCodes) || enterType == -1) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        // The address cache is restored from the JSON map saved under "JWD", and a null result
        // from Gson is replaced by an empty map so later get and put calls work.
        String cacheAddrStr = SPUtils.getInstance().getString("JWD");
        if (!StringUtils.isEmpty(cacheAddrStr)) {
            addressCache = new Gson().fromJson(cacheAddrStr, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        if (addressCache == null) {
            addressCache = new HashMap<>();
        }
        traceId = UserSession.getUserToken();
        // This request starts the chain: showStaticEquipment answers it and then sends the request
        // for the current entry type.
        presenter.loadStaticEquipment(traceId, userId, equCodes);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_refresh:
                // ClickGuard drops rapid repeat taps; a refresh cancels pending polls, resets
                // state with clearData and repeats the whole initData sequence from the intent.
                if (ClickGuard.isFastClick()) return;
                refreshHandler.removeCallbacksAndMessages(null);
                clearData();
                initData();
                break;
            case R.id.dtv_set_pos:
                // Either button does nothing while its position is unknown or marked -1.
                if (sitePosition == null || sitePosition.longitude == -1 || sitePosition.latitude == -1) {
                    return;
                }
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(sitePosition));
                break;
            case R.id.dtv_now_pos:
                if (nowPosition == null || nowPosition.longitude == -1 || nowPosition.latitude == -1) {
                    return;
                }
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(nowPosition));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView has to receive the activity's lifecycle events itself; each override below
        // forwards one of them.
        aMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        aMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapView.onPause();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only code 1000 with a non-null formatted address updates the label; other results leave
        // the previous text.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                tvNowPos.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近");
                // The key is built from the query point, not from nowPosition, so a late answer is
                // cached under the position it was asked for even if nowPosition has changed.
                addressCache.put(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() + "," +
                        regeocodeResult.getRegeocodeQuery().getPoint().getLongitude(), regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近");
                String strAddr = new Gson().toJson(addressCache);
                // The whole cache is serialised and saved again after every successful lookup.
                SPUtils.getInstance().put("JWD", strAddr);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        aMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Polling restarts only after a real stop, 5 s later and only for type 1 orders that are not
        // done. A first start relies on the response chain instead.
        if (wasStopped) {
            wasStopped = false;
            if (isDone || enterType != 1) {//结单了  不走刷新
                return;
            }
            refreshHandler.postDelayed(refreshTask, 5000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (refreshHandler != null) {
            // The flag is set only here, so onStart can tell a return from background apart from
            // the first start.
            wasStopped = true;
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showStaticEquipment(RentStaticEqudataBean.Content content) {
        hideLoading();
        tvDeviceName.setText(String.format("设备：%s", content.getEqu_code()));
        tvDeviceStatus.setText(content.getEqu_status_str());
        // is_exp 0 shows the fee as paid and any other value shows it as overdue.
        tvDevicePayStatus.setText(content.getIs_exp() == 0 ? "缴费正常" : "已逾期");
        tvDevicePowerStatus.setText(content.getMac_status_str());
        tvUpdateTime.setText(String.format("定位时间：%s", content.getLastest_uptime()));

        // Type 1 shows the GPS switch and starts polling with maxWarnSign 0 after a fresh load;
        // type 2 hides the switch and makes one static request. Other values make no further
        // request.
        switch (enterType) {
            case 1: {
                linGpsSwitch.setVisibility(View.VISIBLE);
                presenter.loadEquipmentPosition(traceId, warnId, maxWarnSign);
                break;
            }
            case 2: {
                linGpsSwitch.setVisibility(View.GONE);
                presenter.loadStaticSites(traceId, equCodes);
                break;
            }
        }
    }

    //clear history data
    private void clearData() {
        // traceId, userId, equCodes and warnId are cleared here and read again from the intent by
        // initData.
        maxWarnSign = 0;
        traceId = null;
        userId = null;
        equCodes = null;
        warnId = null;
        // Setting firstLoad back to true makes the next position response do a full redraw, which
        // clears the overlays from the old session.
        firstLoad = true;
        // The in-memory cache is emptied, but initData reloads it from preferences, so saved
        // addresses survive a refresh.
        addressCache = new HashMap<>();
        pointMarkers = new ArrayList<>();
        trackPoints = new ArrayList<>();
    }
}
