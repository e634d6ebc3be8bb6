/*
 * Checks the region picker data that CoreApplication builds at start. It keeps three province,
 * city and area lists in step, where each city list is the same object as its province's child
 * list and each area list is the same object as its city's child list. A second test empties one
 * area list and drives the picker to see how a city with no areas is reported.
 */
package com.milenex.match.Application;

import android.app.Activity;

import com.milenex.match.Bean.ProvinceBean;
import com.milenex.match.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CoreApplicationTest {

    @Test
    public void startBuildsRegionListsFromProvinceJson() {
        // The instance is the one the Robolectric sandbox already started, so the lists are built
        // without any call here.
        CoreApplication app = CoreApplication.getInstance();
        List<ProvinceBean.ProvinceListBean> provinces = app.getOptions1Items();
        List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> cities = app.getOptions2Items();
        List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> areas = app.getOptions3Items();

        assertEquals(3, provinces.size());
        assertEquals(3, cities.size());
        assertEquals(3, areas.size());
        for (int i = 0; i < provinces.size(); i++) {
            // assertSame rather than assertEquals: the parallel lists must be the beans' own child
            // lists, not copies of them.
            assertSame(provinces.get(i).getChild(), cities.get(i));
            assertEquals(2, areas.get(i).size());
            for (int j = 0; j < 2; j++) {
                assertSame(cities.get(i).get(j).getChild(), areas.get(i).get(j));
            }
        }
        assertEquals("广东省", provinces.get(1).getPickerViewText());
        assertEquals("深圳市", cities.get(1).get(1).getPickerViewText());
        assertEquals("福田区", areas.get(1).get(1).get(1).getPickerViewText());
        assertEquals(14, areas.get(1).get(1).get(1).getRegion_id());
    }

    @Test
    public void pickingACityWithoutAreasGivesAreaIdZero() {
        // Emptying this list leaves the first city of the first province with no areas for the
        // picker.
        CoreApplication.getInstance().getOptions3Items().get(0).get(0).clear();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String[] picked = new String[2];
        CoreApplication.getInstance().showPickerView(screen, 0, 0, 0, (position, label, ids) -> {
            picked[0] = label;
            picked[1] = ids;
        });
        // Pressing finish reports the picked indexes 0-0-0 after the label, and the area id falls
        // back to 0 because no area exists.
        screen.findViewById(R.id.tv_finish).performClick();
        assertEquals("河北省石家庄市@@0-0-0", picked[0]);
        assertEquals("1@2@0", picked[1]);
    }
}
