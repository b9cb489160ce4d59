/*
 * Parcels Card's two view settings after the superclass state: writeToParcel appends an int and
 * then a byte, and the parcel constructor reads them back in that same order, so both sides must
 * change together.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Card's saved state: the background state ordinal and the press-scale flag. */
class CardSavedState : View.BaseSavedState {
    var backgroundStateOrdinal: Int = 0
    var animationOnClickEnabled: Boolean = true

    constructor(superState: Parcelable?) : super(superState)

    constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
        backgroundStateOrdinal = parcel.readInt()
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        animationOnClickEnabled = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(backgroundStateOrdinal)
        out.writeByte(if (animationOnClickEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<CardSavedState> = object : Parcelable.ClassLoaderCreator<CardSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = CardSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = CardSavedState(source, null)
            override fun newArray(size: Int) = arrayOfNulls<CardSavedState>(size)
        }
    }
}
