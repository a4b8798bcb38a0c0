/*
 * On a book click, stores that book's name, chapter count and number in shared state and sets
 * counter.value to true.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.viewModel.BibleViewModel

internal class HomeBookClick(
    private val vm: BibleViewModel,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        bookTitle = vm.getBookname(readName[index].book_num)
        counter.value = true
        chaptercount = readName[index].chapter_count
        tempbooknumber = readName[index].book_num

    }
}
