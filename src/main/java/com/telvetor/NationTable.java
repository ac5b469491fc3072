/*
 * Holds two fixed string tables. NATION_NAMES has 58 entries: index 0 and index 57 are both 未知,
 * with the 56 named groups at indexes 1–56.
 */
package com.telvetor;

public class NationTable {
	
	public static final String[] NATION_NAMES = new String[] { // 民族
			"未知", "汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依", "朝鲜",
			"满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳", "佤", "畲", "高山", "拉祜",
			"水", "东乡", "纳西", "景颇", "柯尔克孜", "土", "达斡尔", "仫佬", "羌", "布朗", "撒拉", "毛难",
			"仡佬", "锡伯", "阿昌", "普米", "塔吉克", "怒", "乌孜别克", "俄罗斯", "鄂温克", "德昂", "保安",
			"裕固", "京", "塔塔尔", "独龙", "鄂伦春", "赫哲", "门巴", "珞巴", "基诺", "未知" };

	public static final String[] PEOPLE_CATEGORIES = new String[] { // 人种
			"芒人", "摩梭人", "革家人", "穿青人", "入籍", "其他", "外国血统" };

}
