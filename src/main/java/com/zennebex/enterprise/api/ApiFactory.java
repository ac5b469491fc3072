/*
 * Hands out one Retrofit proxy per service interface. Each proxy is built from the shared
 * RetrofitClient the first time its getter runs and is reused after that. createService skips this
 * cache.
 */
package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.retrofit.RetrofitClient;

public class ApiFactory {
    /**
     * Each of these fields stays null until its getter first runs. No code here resets them.
     */
    private static ProjectService projectService;
    private static CompanyService companyService;
    private static ReportService reportService;
    private static AttendanceScopeService attendanceScopeService;

    private static AccountService accountService;
    private static MessageService messageService;

    /**
     * Builds a new proxy on every call without storing it. Use the matching getter to reuse one
     * instead.
     */
    public static <T> T createService(Class<T> clz) {
        return RetrofitClient.getInstance().create(clz);
    }

    public static ReportService getReportService() {
        if (reportService == null) reportService = createService(ReportService.class);
        return reportService;
    }

    public static CompanyService getCompanyService() {
        if (companyService == null) companyService = createService(CompanyService.class);
        return companyService;
    }

    public static ProjectService getProjectService() {
        if (projectService == null) projectService = createService(ProjectService.class);
        return projectService;
    }

    public static AttendanceScopeService getAttendanceScopeService() {
        if (attendanceScopeService == null)
            attendanceScopeService = createService(AttendanceScopeService.class);
        return attendanceScopeService;
    }

    public static AccountService getAccountService() {
        if (accountService == null) accountService = createService(AccountService.class);
        return accountService;
    }

    public static MessageService getMessageService() {
        if (messageService == null) messageService = createService(MessageService.class);
        return messageService;
    }

}
