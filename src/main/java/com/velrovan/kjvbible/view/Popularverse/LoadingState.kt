/*
 * Defines three plain loading states; the enum carries no fields or methods.
 */
package com.velrovan.kjvbible.view.Popularverse

enum class LoadingState {
  COMMONLOAD,
  PAGINATIONLOAD,
  STOP
}
