// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;

/**
 * onCreateView: inflate @Layout, ButterKnife, then initViews, initDatas, setEvents in that order
 * (the fragments read the token in initViews and send requests with it in initDatas). This is not
 * the activities' order. The binding is kept until the fragment is gone.
 */
public abstract class BaseFragment<T extends BaseActivity> extends Fragment {

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void setEvents();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Layout layout = getClass().getAnnotation(Layout.class);
        // Every subclass must carry @Layout, because layout is used without a null check.
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(layout.value(), container, false);
        // Binds against the inflated view, which is not yet attached, so only views inside this
        // layout can be found.
        ButterKnife.bind(this, view);
        initViews();
        initDatas();
        setEvents();
        return view;
    }

    /**
     * Delegates with a null parameter and a null listener, so the Intent carries no key and
     * nothing is registered.
     */
    public void jump(Class<?> cls) {
        jump(cls, null, null);
    }

    /**
     * A null listener means no response is ever delivered for this jump.
     */
    public void jump(Class<?> cls, JumpParameter parameter) {
        jump(cls, parameter, null);
    }

    /**
     * The response reaches this fragment's listener when the started activity finishes.
     */
    public void jump(Class<?> cls, JumpParameter parameter, OnJumpResponseListener listener) {
        // requireContext throws when the fragment is not attached, so this may only be called
        // while it is.
        startActivity(BaseActivity.jumpIntent(requireContext(), cls, parameter, listener));
    }

    /**
     * Shows a short toast. A null message, or a fragment no longer attached, shows nothing.
     */
    public void toast(Object msg) {
        // getContext is null once the fragment is detached, for example when a request answers
        // after the user has left the fragment.
        if (msg != null && getContext() != null) {
            Toast.makeText(getContext(), msg.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the colour through the attached context and its theme; throws when the fragment is
     * detached.
     */
    public int getColorS(@ColorRes int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    /**
     * Hook that EFragment overrides; nothing calls it.
     */
    public void onParameterReceived(JumpParameter parameter) {
    }
}
