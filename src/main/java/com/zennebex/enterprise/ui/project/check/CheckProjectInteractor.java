package com.zennebex.enterprise.ui.project.check;

/**
 * Fetches the selected company or project and caches it by type.
 */
public interface CheckProjectInteractor {

    /**
     * 检查项目;
     * @param type 为 "2" 时保存为当前选中项目, 否则保存为首页项目
     */
    void checkProject( String type );

}
