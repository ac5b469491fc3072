/*
 * Describes a company with its address, uuid and an int managerType, together with one nested
 * project record. The nested ProjectBean repeats companyName and companyAddress as its own fields,
 * and nothing copies values between the two levels, so they can disagree and callers must read the
 * level they mean. Ints default to 0 and other fields to null until set.
 */
package com.zennebex.enterprise.data.entity;

public class CheckProjectCompanyEntity extends BaseEntity{

    private String companyAddress;
    private String companyName;
    private String companyUuid;
    /**
     * Primitive int, 0 when never set. The class gives no meaning to particular values.
     */
    private int managerType;
    /**
     * A single project, not a list. It is null until setProject is called, so callers must check
     * it before reading projectName or projectUuid through it.
     */
    private ProjectBean project;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public int getManagerType() {
        return managerType;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    /**
     * Serializable on its own because the outer entity, Serializable through BaseEntity, holds it
     * in a field.
     */
    public static class ProjectBean implements java.io.Serializable {

        private String companyAddress;
        private String companyName;
        private String projectAddress;
        private String projectName;
        private int projectUse;
        private String projectUuid;

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectUse() {
            return projectUse;
        }

        public String getProjectUuid() {
            return projectUuid;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectUse(int projectUse) {
            this.projectUse = projectUse;
        }

        public void setProjectUuid(String projectUuid) {
            this.projectUuid = projectUuid;
        }
    }
}
