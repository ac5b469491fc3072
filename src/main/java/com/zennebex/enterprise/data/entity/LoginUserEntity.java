/*
 * Bundles a token, a UserEntity account and three ProjectEntity slots: checkProject,
 * checkIndexProject and cloudProject. Six constructors fill different subsets of these fields, and
 * any field a constructor skips stays null until its setter runs. toString nests the account's and
 * each project's own toString.
 */
package com.zennebex.enterprise.data.entity;

/**
 * 登录用户
 */
public class LoginUserEntity extends BaseEntity {
    private String token;
    private UserEntity account;
    private ProjectEntity checkProject;
    private ProjectEntity checkIndexProject;
    private ProjectEntity cloudProject;

    public UserEntity getAccount() {
        return account;
    }

    public ProjectEntity getCheckIndexProject() {
        return checkIndexProject;
    }

    public ProjectEntity getCheckProject() {
        return checkProject;
    }

    public ProjectEntity getCloudProject() {
        return cloudProject;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(UserEntity account) {
        this.account = account;
    }

    public void setCheckIndexProject(ProjectEntity checkIndexProject) {
        this.checkIndexProject = checkIndexProject;
    }

    public void setCheckProject(ProjectEntity checkProject) {
        this.checkProject = checkProject;
    }

    public void setCloudProject(ProjectEntity cloudProject) {
        this.cloudProject = cloudProject;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "LoginUserEntity{" +
                "token='" + token + '\'' +
                ", account=" + account +
                ", checkProject=" + checkProject +
                ", checkIndexProject=" + checkIndexProject +
                ", cloudProject=" + cloudProject +
                '}';
    }

    /**
     * The no-argument form leaves all five fields null, to be filled later through the setters.
     */
    public LoginUserEntity() {
    }

    public LoginUserEntity(String token) {
        this.token = token;
    }

    public LoginUserEntity(UserEntity account) {
        this.account = account;
    }

    public LoginUserEntity(UserEntity account, ProjectEntity checkProject) {
        this.account = account;
        this.checkProject = checkProject;
    }

    /**
     * This constructor takes checkIndexProject before checkProject, the reverse of the
     * five-argument constructor below. Both parameters are ProjectEntity, so swapping the
     * arguments still compiles but silently stores each project in the other's slot.
     */
    public LoginUserEntity(UserEntity account, ProjectEntity checkIndexProject, ProjectEntity checkProject) {
        this.account = account;
        this.checkIndexProject = checkIndexProject;
        this.checkProject = checkProject;
    }

    /**
     * The full constructor takes its arguments in the order token, account, checkProject,
     * checkIndexProject, cloudProject. Passing null for any argument leaves that field null, just
     * as the shorter constructors do for the fields they skip.
     */
    public LoginUserEntity(String token, UserEntity account, ProjectEntity checkProject, ProjectEntity checkIndexProject, ProjectEntity cloudProject) {
        this.token = token;
        this.account = account;
        this.checkProject = checkProject;
        this.checkIndexProject = checkIndexProject;
        this.cloudProject = cloudProject;
    }
}
