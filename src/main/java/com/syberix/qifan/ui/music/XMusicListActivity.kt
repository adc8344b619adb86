/*
 * Shows a paged music list with pull-to-refresh, load-more and a detail screen per item.
 * initPrepareMethod wires the LoadSir retry, the refresh handlers, the adapter and the result
 * observer, and initDoMethod then shows the loading view and requests the first page. Each
 * viewModel.getMusic call ends in musicListLiveData, whose observer merges the page into
 * musicPageBean.results, the same list the adapter displays. pageNumber is the shared paging
 * state: refresh resets it to 1 and load-more advances it before requesting.
 */
package com.syberix.qifan.ui.music

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityFanerMusicBinding
import com.syberix.qifan.loadSirCallBack.ErrorCallback
import com.syberix.qifan.loadSirCallBack.LoadingCallback
import com.syberix.qifan.ui.music.vm.XMusicListViewModel
import com.syberix.qifan.ui.search.Search2Activity
import com.syberix.qifan.ui.search.adapter.SearchMusicAdapter
import com.syberix.qifan.util.base.FanerBaseActivity

import java.io.Serializable

class XMusicListActivity : FanerBaseActivity() {

   override fun initPrepareMethod() {

        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener {
            onBackPressed()
        }
        title = "练唱学堂"
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = title

        //加载器注册
        loadService = LoadSir.getDefault().register(binding.recycle) {
            // The retry from the error view requests whatever page pageNumber currently holds.
            viewModel.getMusic(pageNumber)
        }


       binding.searchLin.setOnClickListener {
           ActivityUtils.startActivity(Search2Activity::class.java)
       }

       binding.refreshLayout.setRefreshHeader(MaterialHeader(mContext).setColorSchemeColors(Color.parseColor("#2f384a")))
       binding.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
       binding.refreshLayout.setOnRefreshListener {
           binding.refreshLayout.setEnableLoadmore(true)
           // Going back to page 1 makes the observer clear the old results before adding the new
           // ones.
           pageNumber=1
           viewModel.getMusic(pageNumber)
       }
       binding.refreshLayout.setOnLoadmoreListener {
           // count is set from music.pageCount in the observer; with 20 results loaded and count
           // 20, no request is made and only the toast shows.
           if (viewModel.musicPageBean.results.size >= viewModel.musicPageBean.count){
               stopLoadRefresh()
               ToastUtils.showShort("已经到底了~")
           }else{
               // Load-more stays off while the request runs so a second page request cannot start;
               // the observer turns it back on.
               binding.refreshLayout.setEnableLoadmore(false)
               // Pre-increment, so with pageNumber 1 the request is for page 2 and pageNumber is
               // already 2 when the observer runs.
               viewModel.getMusic(++pageNumber)
           }
       }
       binding.recycle.layoutManager = LinearLayoutManager(mContext)
       binding.recycle.itemAnimator = DefaultItemAnimator()
       // The adapter holds the same list instance the observer edits, so notifyDataSetChanged is
       // enough to show new pages.
       searchMusicAdapter = SearchMusicAdapter(
           R.layout.item_search_music, viewModel.musicPageBean.results
       )
       binding.recycle.adapter = searchMusicAdapter
       searchMusicAdapter?.setOnItemClickListener { adapter, view, i ->
           if (viewModel.musicPageBean.results.size<1)return@setOnItemClickListener
           val intent = Intent(mContext, MusicSituationActivity::class.java)
           intent.putExtra("MusicDataBean",viewModel.musicPageBean.results[i] as Serializable)
           ActivityUtils.startActivity(intent)
       }

       // Runs for every result, success or failure, so spinners always stop and load-more is
       // re-enabled.
       viewModel.musicListLiveData.observe(this, {
           loadService?.showSuccess()
           binding.refreshLayout.setEnableLoadmore(true)
           stopLoadRefresh()
           val music = it.getOrNull()
           if (null != music) {
               viewModel.musicPageBean.count = music.pageCount
               // the first page replaces what was loaded before a refresh
               if (pageNumber == 1) viewModel.musicPageBean.results.clear()
               viewModel.musicPageBean.results.addAll(music.results)
               searchMusicAdapter!!.notifyDataSetChanged()
           } else {
               binding.refreshLayout.setEnableLoadmore(true)
               // A failure on any page replaces the list with the error view.
               loadService?.showCallback(ErrorCallback::class.java)
           }
       })
    }

    override fun initDoMethod() {
        //显示加载时的动画
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.getMusic(pageNumber)
    }


    fun stopLoadRefresh() {
        // Both are finished because either refresh or load-more may be running.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadmore()
    }



    private var searchMusicAdapter: SearchMusicAdapter? = null
    private val binding: ActivityFanerMusicBinding by lazy {
        // Calls the binding's static inflate through reflection; setContentView sits in the lazy
        // block, so the first access to binding also sets the content view.
        val binding = ActivityFanerMusicBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityFanerMusicBinding
        setContentView(binding.root)
        binding
    }

    private val viewModel: XMusicListViewModel by lazy {
        // Scoped to this activity, so the loaded pages survive configuration changes.
        ViewModelProvider(this).get(XMusicListViewModel::class.java)
    }

    private var pageNumber = 1


}
