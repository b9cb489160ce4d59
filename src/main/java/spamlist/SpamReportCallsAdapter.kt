/*
 * Gives a RecyclerView a fixed eight rows of the shimmer item layout; the rows hold no data, so
 * binding does nothing.
 */
package spamlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvolin.who_calls.R

/**
 * The placeholder rows under the shimmer of the spam-calls list, shown while the calls load.
 */
class SpamReportCallsAdapter : RecyclerView.Adapter<SpamReportCallsAdapter.PlaceholderHolder>() {

    /** Puts the full set of placeholder rows back on screen. */
    @JvmField
    val binder = Binder()

    inner class Binder {
        fun reset() {
            // Rebinding every row is the only effect; the row count stays eight.
            notifyDataSetChanged()
        }
    }

    class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaceholderHolder(LayoutInflater.from(parent.context).inflate(R.layout.protector_spam_calls_shimmer_item, parent, false))

    override fun onBindViewHolder(holder: PlaceholderHolder, position: Int) = Unit

    override fun getItemCount() = PLACEHOLDER_ROWS

    private companion object {
        const val PLACEHOLDER_ROWS = 8
    }
}
