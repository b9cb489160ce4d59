package ru.telvolin.design

import android.os.Bundle
import wheel.tasks.ValueListener
import wheel.TextItem
import wheel.WheelItem

class WheelSelectionListener(val savedState: Bundle?, val card: DataPickerMTSModalCard) :
    ValueListener {

    override fun onValueChanged(index: Int, item: WheelItem?) {
        // Every change is published, on a first show as after recreation. The cast assumes every
        // item is a TextItem.
        card.dataLiveData.setValue(Pair(index, (item as TextItem).text))
    }
}
