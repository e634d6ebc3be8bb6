// Stand-in for the pickerview library's IPickerViewData (com.bigkoo.pickerview, not served): the
// text an option shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
