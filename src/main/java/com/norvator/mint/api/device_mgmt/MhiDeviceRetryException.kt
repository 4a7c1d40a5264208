/*
 * Plain Exception subclass holding a message; MhiDeviceRetryPolicy wraps it in a VolleyError on a
 * 401.
 */
package com.norvator.mint.api.device_mgmt

class MhiDeviceRetryException(message: String): Exception(message)  {

}
