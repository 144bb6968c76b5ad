/*
 * Empty base fragment that adds nothing to the AndroidX Fragment.
 */
package com.tencent.qcloud.tuicore.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
