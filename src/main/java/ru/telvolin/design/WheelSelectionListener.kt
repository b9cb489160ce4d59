package ru.telvolin.design

import android.os.Bundle
import wheel.tasks.ValueListener
import wheel.TextItem
import wheel.WheelItem

class WheelSelectionListener(val savedState: Bundle?, val card: DataPickerMTSModalCard) :
    ValueListener {

    override fun onValueChanged(index: Int, item: WheelItem?) {
        // Changes are published only when restoring from saved state. The cast assumes every item
        // is a TextItem.
        if(savedState != null) card.dataLiveData.setValue(Pair(index, (item as TextItem).text))
    }
}
