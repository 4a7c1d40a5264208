/*
 * Plain Exception subclass that carries only a message and adds nothing else.
 */
package com.norvator.mint.api.accounts

class AccountsRetryException(message: String): Exception(message)  {

}
