/*
 * Models a three-level region tree: ProvinceListBean holds ChildBeanX entries, each of which holds
 * ChildBean entries, and all three extend RegionBean so any level can be handed to a pickerview
 * picker as IPickerViewData.
 */
package com.milenex.match.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * The region tree read from assets/province.json: provinces, their cities, the cities' areas.
 */
public class ProvinceBean {

    private List<ProvinceListBean> provinceList;

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }

    /** A region of any level: its id, and its name as the picker shows it. */
    public static class RegionBean implements IPickerViewData {

        private int region_id;
        /**
         * region_name has a setter but no getter; getPickerViewText is the only way to read it.
         */
        private String region_name;

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        @Override
        public String getPickerViewText() {
            // Returns null when region_name was never set.
            return region_name;
        }
    }

    public static class ProvinceListBean extends RegionBean {

        /**
         * Null until setChild runs.
         */
        private List<ChildBeanX> child;

        public List<ChildBeanX> getChild() {
            return child;
        }

        public void setChild(List<ChildBeanX> child) {
            this.child = child;
        }

        public static class ChildBeanX extends RegionBean {

            private List<ChildBean> child;

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Declares nothing of its own, so a leaf node has only the id and name from RegionBean
             * and no child list.
             */
            public static class ChildBean extends RegionBean {
            }
        }
    }
}
