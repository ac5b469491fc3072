/*
 * Keeps the company participation types in three forms that must stay in step: a list of display
 * names, a list of codes that shares its indexes, and a map from each code to its name.
 */
package com.zennebex.enterprise.ui.company

object CompanyTypes {
    private val TYPE_NAMES: ArrayList<String> = arrayListOf("专业分包", "设备分包", "材料分包", "后勤服务", "特殊设备", "劳务分包", "监理", "建设单位", "总承包单位", "勘察", "设计单位", "其它")
    // Codes share their index with TYPE_NAMES
    private val TYPE_CODES: ArrayList<String> = arrayListOf("001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012")
    private val TYPE_NAME_BY_CODE: Map<String, String> = mapOf("001" to "专业分包", "002" to "设备分包", "003" to "材料分包", "004" to "后勤服务", "005" to "特殊设备", "006" to "劳务分包", "007" to "监理", "008" to "建设单位", "009" to "总承包单位", "010" to "勘察", "011" to "设计单位", "012" to "其它")

    fun getTypeNames(): MutableList<String> {
        // Returns the shared backing list itself, so anything a caller adds or removes changes the
        // names every later caller sees.
        return TYPE_NAMES
    }

    fun getTypeCode(index: Int): String {
        // An index outside 0..11, for example -1 or 12, is caught, its stack trace is printed, and
        // an empty string is returned.
        return try { TYPE_CODES[index] } catch (e: Exception) { e.printStackTrace(); "" }
    }

    fun getTypeName(key: String): String {
        // An unknown code returns an empty string instead of null.
        return TYPE_NAME_BY_CODE.get(key)?:""
    }
}
