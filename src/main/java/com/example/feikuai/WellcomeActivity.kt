/*
 * Runs a first-launch introduction that pages through five images before opening MainActivity.
 * onCreate reads the first-use flag from SaveUtils. If the app has been used before, it goes
 * straight to MainActivity and finishes. Otherwise initVp builds one ImageFragment per image and
 * wires the button that moves through the pages. On the last page that button clears the flag, so
 * later launches skip the introduction.
 */
package com.example.feikuai

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.feikuai.fragment.ImageFragment
import com.example.feikuai.utils.SaveUtils
import com.lanmerio.feikuai.R
import com.lanmerio.feikuai.databinding.ActivityWellcomeBinding

class WellcomeActivity : BaseActivity<ActivityWellcomeBinding>() {


    override fun creatViewBinding(): ActivityWellcomeBinding {
        return ActivityWellcomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The return keeps initVp from running on an activity that is already finishing.
        if (!SaveUtils.isFirstUsedApp()) {
            startActivity(MainActivity::class.java)
            finish()
            return
        }
        initVp()
    }


    /**
     * 初始化viewpager
     */
    private fun initVp() {
        // The list length sets the page count, and the hard-coded 4 below is its last index, so
        // both must change together.
        val list = arrayListOf(
            R.mipmap.s1,
            R.mipmap.s2,
            R.mipmap.s3,
            R.mipmap.s4,
            R.mipmap.s5
        )

        // Every fragment is built up front, and getItem hands back the same prebuilt instance for
        // each position.
        val fragments = ArrayList<ImageFragment>()
        list.forEach {
            fragments.add(ImageFragment().setRes(it))
        }
        binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        binding.vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // Pages 0 to 3 show the advance label, and page 4 shows the finish label.
                binding.tvNet.text = if (position < 4) "下一步" else "完成"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.vp.setNoScroll(true)
        binding.tvNet.setOnClickListener {
            Log.e(TAG, "initVp: ${binding.vp.currentItem}")
            // At page 2 a click moves to 3. At page 4 it opens MainActivity and stores false as
            // the first-use flag before finishing.
            if (binding.vp.currentItem < 4) {
                binding.vp.currentItem += 1
            } else {
                startActivity(MainActivity::class.java)
                SaveUtils.isFirstUsedApp(false)
                finish()
            }
        }
    }

    /**
     * 是否启用Eventbus
     */
    override fun initEventBus(): Boolean {
        return false
    }


}
