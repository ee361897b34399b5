package cn.domob.android.b;

/**
 * Stand-in for the Domob ad SDK's class that owns the dialog listener l (an ad service, not rebuilt
 * here); nothing of it is called.
 */
class k {
}
