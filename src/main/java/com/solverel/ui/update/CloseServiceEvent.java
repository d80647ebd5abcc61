package com.solverel.ui.update;

/**
 *  主要是关闭正在后台进行APK下载的服务Service
 */
public class CloseServiceEvent {
}
