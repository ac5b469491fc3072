/*
 * Gson type token for turning a JSON array into List<AddressBean>.
 */
package com.zennebex.enterprise.ui.company

import com.zennebex.enterprise.data.entity.AddressBean
import com.google.gson.reflect.TypeToken

internal class AddressListTypeToken : TypeToken<List<AddressBean>>()
