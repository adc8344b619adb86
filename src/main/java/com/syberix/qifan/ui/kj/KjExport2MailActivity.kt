/*
 * Lets the user send an export of examinee records to an email address. Setup reads the extras 类型
 * and list, prefills the address last saved in SPUtils under "export_emial", and builds requestMap
 * with a type of "0" or "1" chosen by 类型. The export button checks the address, adds email and
 * ins_list to requestMap and posts it through KjExport2MailViewModel. A success status from
 * listLiveData saves the address and shows a dialog with the server message. The click handler
 * relies on requestMap having been built in initPrepareMethod.
 */
package com.syberix.qifan.ui.kj

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityKjExportMailBinding
import com.syberix.qifan.util.base.FanerBaseActivity
import com.syberix.qifan.util.myview.dialog.JinOkDialog
import com.syvilix.lib_net.XNetConst

class KjExport2MailActivity:FanerBaseActivity() {

    // Inflates the binding reflectively and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityKjExportMailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityKjExportMailBinding
        // The first access to binding, in initPrepareMethod, is what sets the content view.
        setContentView(inflated.root)
        inflated
    }
    private val viewModel by lazy { ViewModelProvider(this).get(KjExport2MailViewModel::class.java) }
    private var pageNumber: Int = 1
    lateinit var  requestMap:MutableMap<String,String>

    private var 类型:String = ""
    private var ins_list = ""

    override fun initPrepareMethod() {
        binding.xcommonHeadLayout.findViewById<ImageView>(R.id.img_back)?.setOnClickListener { onBackPressed() }
        setTitle("导出至邮箱")
        binding.xcommonHeadLayout.findViewById<TextView>(R.id.tv_title).text = "导出至邮箱"
        //分数表报名表
        类型 = intent.getStringExtra("类型").toString()
        ins_list = intent.getStringExtra("list").toString()
        setTitle(类型)
        if ("" != SPUtils.getInstance().getString("export_emial")){
            binding.etMail.setText(SPUtils.getInstance().getString("export_emial"))
        }
        if (类型 == "报名表打印") {
            requestMap = mutableMapOf("page" to pageNumber.toString(), "type" to "0")
        } else if (类型 == "评分表打印") {
            requestMap = mutableMapOf("page" to pageNumber.toString(), "type" to "1")
        }

        viewModel.listLiveData.observe(this) {
            // getOrNull skips failed results, and only a status equal to XNetConst.NET_SEC is
            // treated as success.
            it.getOrNull()?.let { result ->
                if (result.status == XNetConst.NET_SEC) {
                    // Saving requestMap's email here rather than on click means only addresses
                    // from accepted requests are stored for next time.
                    SPUtils.getInstance().put("export_emial",requestMap["email"])
                    val message = result.message
                    val jinOkDialog = object : JinOkDialog(mContext, message, "确定") {
                        override fun confirmOk() {
                            super.confirmOk()
                        }
                    }
                    jinOkDialog.show()
                }
            }
        }
    }

    override fun initDoMethod() {

        binding.tvExport.setOnClickListener {
            val email = binding.etMail.text.toString().trim()
            // An invalid address only shows a toast and sends nothing.
            if (RegexUtils.isEmail(email)){
                requestMap["email"] = email
                requestMap["ins_list"] = ins_list
                viewModel.postExportEmail(requestMap)
            }else{
                XToast.showShort("请输入正确的邮箱地址")
            }
        }
    }

}
