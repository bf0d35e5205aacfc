package com.test.jni.civilaviation_android;

// 在UI线程处理用户信息接口的返回内容
class UserInfoRunnable implements Runnable {
    final UserInfoCallback callback;
    final String rtn;

    UserInfoRunnable(UserInfoCallback c, String r) {
        callback = c;
        rtn = r;
    }

    @Override
    public void run() {
    }
}
