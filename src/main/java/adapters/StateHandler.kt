package adapters

import android.provider.CallLog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.SpamCallDateBinding
import com.telvolin.who_calls.R
import spamstate.SpamCallItem
import ui.holders.SpamCallItemBinding
import java.text.DateFormat
import java.util.Date

/**
 * The spam-calls list: a date row before each day's calls, then the calls. Tapping a call passes its
 * number, its date in milliseconds and true to [onPhoneClick].
 */
class StateHandler(
    private val onPhoneClick: (String, Long, Boolean) -> Any?,
) : ListAdapter<SpamCallItem, RecyclerView.ViewHolder>(DIFF) {

    class DayHolder(val binding: SpamCallDateBinding) : RecyclerView.ViewHolder(binding.root)

    class CallHolder(val binding: SpamCallItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SpamCallItem.Day -> VIEW_TYPE_DAY
        is SpamCallItem.Call -> VIEW_TYPE_CALL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_DAY -> DayHolder(SpamCallDateBinding.bind(inflater.inflate(R.layout.protector_spam_calls_date, parent, false)))
            else -> CallHolder(SpamCallItemBinding.bind(inflater.inflate(R.layout.protector_spam_calls_item, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SpamCallItem.Day -> (holder as DayHolder).binding.protectorSpamCallsDate.text = item.date
            is SpamCallItem.Call -> (holder as CallHolder).binding.apply {
                val title = item.name?.takeIf { it.isNotBlank() } ?: item.number
                protectorSpamCallsItemTitle.text = title
                protectorSpamCallsItemSubtitle.text = if (title == item.number) "" else item.number
                protectorSpamCallsItemIcon.text = title.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: ""
                protectorSpamCallsItemDescription.setText(
                    when (item.type) {
                        CallLog.Calls.OUTGOING_TYPE -> R.string.protector_spam_calls_outgoing
                        CallLog.Calls.MISSED_TYPE -> R.string.protector_spam_calls_missed
                        CallLog.Calls.REJECTED_TYPE, CallLog.Calls.BLOCKED_TYPE -> R.string.protector_spam_calls_rejected
                        else -> R.string.protector_spam_calls_incoming
                    }
                )
                protectorSpamCallsTime.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(item.date))
                root.setOnClickListener { onPhoneClick(item.number, item.date, true) }
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_DAY = 0
        const val VIEW_TYPE_CALL = 1

        val DIFF = object : DiffUtil.ItemCallback<SpamCallItem>() {
            override fun areItemsTheSame(oldItem: SpamCallItem, newItem: SpamCallItem) = oldItem == newItem

            override fun areContentsTheSame(oldItem: SpamCallItem, newItem: SpamCallItem) = oldItem == newItem
        }
    }
}
