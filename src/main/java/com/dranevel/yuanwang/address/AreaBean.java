/*
 * Gson target for one province entry of the address data: a name plus its cities, where each city
 * holds a name and a list of district names.
 */
package com.dranevel.yuanwang.address;

import java.util.List;

import com.bigkoo.pickerview.model.IPickerViewData;

public class AreaBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    /**
     * Supplies the province name as the text shown in the picker's first column.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private String name;
        /**
         * May be null or empty in the data; CityOptionsPicker then substitutes one blank entry for
         * it.
         */
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
