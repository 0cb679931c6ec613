/*
 * Single-method contract for injecting dependencies into a given DashboardActivity instance.
 */
package com.syribex.flyakeed.ui.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
