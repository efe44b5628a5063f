/*
 * Fetches the saved records once and shows them as rows in a vertical RecyclerView, under a title
 * bar whose back button finishes the screen. BaseActivity.onCreate sets binding before the code
 * here runs. The records are read lazily, on their first use in onCreate, and the adapter reads
 * that same list for its count and its rows, so the list is not fetched again while this screen
 * lives.
 */
package com.example.feikuai

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.feikuai.utils.SaveUtils
import com.lanmerio.feikuai.R
import com.lanmerio.feikuai.databinding.ActivityRecordBinding
import com.lanmerio.feikuai.databinding.RecordItemBinding

/**
 * Usage records saved by SaveUtils, one row each; the empty view shows when there is none.
 */
class RecordActivity : BaseActivity<ActivityRecordBinding>() {
    override fun creatViewBinding() = ActivityRecordBinding.inflate(layoutInflater)

    /**
     * Returning false keeps the screen off EventBus, so BaseActivity.onDestroy finds nothing to
     * unregister.
     */
    override fun initEventBus() = false

    /**
     * First read by the isEmpty check below; every later read, including the adapter's, gets the
     * same list.
     */
    val records by lazy { SaveUtils.getRecordList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleLayout.tvTitle.setText(R.string.使用记录)
        binding.titleLayout.btnBack.setOnClickListener { finish() }
        // Decided once here and never updated, so the empty view is visible only if the list had
        // no records when the screen was created.
        binding.empty.root.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.recordList.layoutManager = LinearLayoutManager(self)
        binding.recordList.adapter = object : RecyclerView.Adapter<RecordViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                RecordViewHolder(RecordItemBinding.inflate(layoutInflater, parent, false))

            override fun getItemCount() = records.size

            override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
                val record = records[position]
                // Each row line is a localized label, a full-width colon and the record's field,
                // in that order.
                holder.bind.tvName.text = "${getString(R.string.蓝牙名称)}：${record.name}"
                holder.bind.tvMac.text = "${getString(R.string.蓝牙地址)}：${record.mac}"
                holder.bind.tvAddress.text = "${getString(R.string.所在地点)}：${record.address}"
                holder.bind.tvTime.text = "${getString(R.string.记录时间)}：${record.time}"
            }
        }
    }

    /**
     * Keeps the row's binding so onBindViewHolder sets the four text views without looking them
     * up.
     */
    class RecordViewHolder(val bind: RecordItemBinding) : RecyclerView.ViewHolder(bind.root)
}
