/*
 * Empty ApiViewModel subclass that ContentFragment requests from its activity scope.
 */
package app.news.ui2

import app.base.ApiViewModel

class PageViewModel : ApiViewModel() {

}
