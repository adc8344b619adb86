package com.syberix.qifan.Tim.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syberix.qifan.R;
import com.syberix.qifan.databinding.XchatFragmentBinding;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The chat of XChatActivity (xchat_fragment): the chat given as "chatInfo" (the group of a class or
 * a circle, or a user) in the chat layout under a header with its name. For a group the user joins
 * it first; being a member already is fine.
 */
public class XChatFragment extends Fragment {
    /** The chat service's answer for a user who is in the group already. */
    private static final int ALREADY_GROUP_MEMBER = 10013;

    private XchatFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = XchatFragmentBinding.inflate(inflater, container, false);
        ChatInfo chatInfo = (ChatInfo) requireArguments().getSerializable("chatInfo");
        ((TextView) binding.xcommonHeadLayout.findViewById(R.id.tv_title)).setText(chatInfo.getChatName());
        binding.xcommonHeadLayout.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().finish());
        if (chatInfo.getType() != V2TIMConversation.V2TIM_GROUP) {
            binding.xChatLayout.setChatInfo(chatInfo);
            return binding.getRoot();
        }
        V2TIMManager.getInstance().joinGroup(chatInfo.getId(), null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                show(chatInfo);
            }

            @Override
            public void onError(int code, String desc) {
                if (code == ALREADY_GROUP_MEMBER) {
                    show(chatInfo);
                } else {
                    ToastUtil.toastLongMessage("加入群聊失败：" + desc);
                }
            }
        });
        return binding.getRoot();
    }

    private void show(ChatInfo chatInfo) {
        if (binding != null) {
            binding.xChatLayout.setChatInfo(chatInfo);
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
