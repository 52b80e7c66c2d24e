/*
 * Builds a three-column province, city and district picker from the province.json asset. The
 * constructor reads and parses the file at once and turns the nested AreaBean tree into parallel
 * lists: provinceBeanList[i], cityList[i][c] and districtList[i][c][d] all describe the same
 * province i. getInstance builds the picker view from these lists on first use and caches it. It
 * must run before show, which otherwise does nothing, and the selected indexes are passed
 * unchanged to the OnPickerOptionsClickListener.
 */
package com.dranevel.yuanwang.address;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dranevel.yuanwang.R;

import utils.ColorUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityOptionsPicker<T> {
    private OptionsPickerView pvOptions;
    private Activity activity;

    private OnPickerOptionsClickListener listener;

    ArrayList<AreaBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();
    private int options1;
    private int options2;
    private int options3;

    public CityOptionsPicker(Activity activity, OnPickerOptionsClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        initJsonData();
    }

    //向assets文件夹中获取json文件
    private String readFileFromAssets(String file) {
        BufferedReader reader;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(activity.getResources().getAssets().open(file)));
            String line;
            // Lines are concatenated without separators, which does not matter for JSON; an
            // IOException is only printed, so the method returns whatever was read before the
            // failure.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void dismiss() {
        // Does nothing when the picker was never built or is already hidden.
        if (pvOptions != null && pvOptions.isShowing())
            pvOptions.dismiss();
    }

    public ArrayList<List<String>> getCityList() {
        return cityList;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getDistrictList() {
        return districtList;
    }

    public OptionsPickerView getInstance() {
        // The picker is built only on the first call and reused afterwards, so its styling and
        // data are fixed at that point.
        if (pvOptions != null) {
            return pvOptions;
        }
        //选项选择器
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A null listener is allowed; selections are then ignored.
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        }).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(1.8f)
                .setTextColorCenter(Color.parseColor("#333333"))
                .isCenterLabel(true)
                .setLabels("", "", "")
                .setTitleText("选择城市")
                .setSubCalSize(ColorUtil.getDimen(activity, R.dimen.picker_text_size))
                .setTitleSize(ColorUtil.getDimen(activity, R.dimen.picker_text_size))
                .setContentTextSize(ColorUtil.getDimen(activity, R.dimen.picker_text_size))
                .setSelectOptions(options1, options2, options3)
                .isDialog(true)
                .build();
        // Hands over the lists filled by parseJson in the constructor; their matching indexes let
        // options1, options2 and options3 be mapped back to names.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        return pvOptions;
    }

    public ArrayList<AreaBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    public void initJsonData() {//解析数据
        String JsonData = readFileFromAssets("province.json");//获取assets目录下的json文件数据

        parseJson(JsonData);
    }

    public void parseJson(String data) {
        Gson gson = new Gson();
        // Gson reads the whole text as a JSON array of AreaBean objects; the result replaces
        // provinceBeanList, while cityList and districtList are appended to rather than reset.
        ArrayList<AreaBean> provinceList = gson.fromJson(data, new TypeToken<List<AreaBean>>() {
        }.getType());
        provinceBeanList = provinceList;

        /**
         * 添加省份数据
         */
        for (int i = 0; i < provinceList.size(); i++) {//遍历显示第一级项目
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < provinceList.get(i).getCity().size(); c++) {//遍历显示第二级项目
                String cityName = provinceList.get(i).getCity().get(c).getName();//添加城市
                city_AreaList.add(cityName);//添加该省所有城市

                ArrayList<String> city_area = new ArrayList<>();//该城市的所有地区

                /*添加城市所有地区数据*/
                if (provinceList.get(i).getCity().get(c).getArea() == null
                        || provinceList.get(i).getCity().get(c).getArea().size() == 0) {
                    // A city without districts gets one empty string, so every city has at least
                    // one third-column entry and index 0 is always valid there; for example, an
                    // area of null becomes [""].
                    city_area.add("");
                } else {
                    city_area.addAll(provinceList.get(i).getCity().get(c).getArea());
                }
                Province_AreaList.add(city_area);//添加该省所有地区数据
            }

            // Added after the inner loop, so cityList.get(i) and districtList.get(i) both line up
            // with province i.
            cityList.add(city_AreaList);

            /**
             * 省份-->地区
             */
            districtList.add(Province_AreaList);
        }
    }

    public void show() {
        // Has no effect until getInstance has built the picker, and repeated calls while it is
        // visible are ignored.
        if (pvOptions != null && !pvOptions.isShowing()) {
            pvOptions.show();
        }
    }


    /**
     * 选择选项回调
     */
    public interface OnPickerOptionsClickListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
