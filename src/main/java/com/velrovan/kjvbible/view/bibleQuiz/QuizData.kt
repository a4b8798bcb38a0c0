package com.velrovan.kjvbible.view.bibleQuiz

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.utils.Companion.sharedHelper

/** One question: its options and the right answer, with the verse it comes from. */
data class QuizQuestion(val id: String, val question: String, val options: List<String>, val answer: String, val ref: String)

data class QuizLevel(val level: String, val questions: List<QuizQuestion>)

/** A remote-quiz group: either it holds levels, or it holds sub groups. */
data class QuizGroup(val id: String, val name: String, val levels: List<QuizLevel>? = null, val groups: List<QuizGroup>? = null)

data class QuizCategory(val id: String, val name: String, val groups: List<QuizGroup>)

data class QuizNotification(val title: String, val quizid: String)

data class RemoteQuiz(val categories: List<QuizCategory>, val notifications: List<QuizNotification>?)

data class QuizDifficulty(val name: String, val timer: String, val levels: List<QuizLevel>)

data class LocalQuizCategory(val id: String, val name: String, val difficulties: List<QuizDifficulty>)

data class LocalQuiz(val categories: List<LocalQuizCategory>)

/** A question the reader pinned. */
data class PinnedQuestion(val qid: String, val question: String, val answer: String, val ref: String, val category: String, val local: Boolean)

data class GivenAnswer(val qid: String, val question: String, val given: String, val answer: String) : java.io.Serializable

/** A finished test: subcat is the group id (remote) or the difficulty (local). */
data class QuizResult(
    val local: Boolean, val catid: String, val catname: String, val subcat: String, val heading: String,
    val level: String, val score: Int, val total: Int, val answers: List<GivenAnswer>,
)

/** The quiz data of the assets, and the pinned questions and recent results kept on the device. */
object QuizStore {
    private val gson = Gson()
    private var remote: RemoteQuiz? = null
    private var local: LocalQuiz? = null

    /** The remote quiz, or null when its data cannot be read. */
    fun remote(context: Context): RemoteQuiz? = remote ?: runCatching {
        context.assets.open("quiz/remote_quiz.json").reader().use { gson.fromJson(it, RemoteQuiz::class.java) }
    }.getOrNull().also { remote = it }

    fun local(context: Context): LocalQuiz? = local ?: runCatching {
        context.assets.open("quiz/local_quiz.json").reader().use { gson.fromJson(it, LocalQuiz::class.java) }
    }.getOrNull().also { local = it }

    private fun allGroups(groups: List<QuizGroup>): List<QuizGroup> = groups.flatMap { listOf(it) + allGroups(it.groups.orEmpty()) }

    fun group(context: Context, id: String): QuizGroup? =
        remote(context)?.categories?.flatMap { allGroups(it.groups) }?.firstOrNull { it.id == id }

    /** The groups that hold levels (the quizzes), with their category. */
    fun quizzes(context: Context): List<Pair<QuizCategory, QuizGroup>> =
        remote(context)?.categories.orEmpty().flatMap { c -> allGroups(c.groups).filter { it.levels != null }.map { c to it } }

    fun categoryOf(context: Context, groupId: String): QuizCategory? = quizzes(context).firstOrNull { it.second.id == groupId }?.first

    fun difficulty(context: Context, catid: String, difficult: String): QuizDifficulty? =
        local(context)?.categories?.firstOrNull { it.id == catid }?.difficulties?.firstOrNull { it.name == difficult }

    fun localQuestion(context: Context, qid: String): QuizQuestion? = local(context)?.categories.orEmpty()
        .flatMap { c -> c.difficulties.flatMap { d -> d.levels.flatMap { it.questions } } }.firstOrNull { it.id == qid }

    fun pinned(context: Context): List<PinnedQuestion> = read(context, utils.quizPinnedKey)

    fun isPinned(context: Context, qid: String) = pinned(context).any { it.qid == qid }

    /** Pins the question, or unpins it when it is pinned already. */
    fun togglePin(context: Context, q: QuizQuestion, category: String, local: Boolean) {
        val list = pinned(context)
        write(context, utils.quizPinnedKey,
            if (list.any { it.qid == q.id }) list.filter { it.qid != q.id }
            else list + PinnedQuestion(q.id, q.question, q.answer, q.ref, category, local))
    }

    fun unpin(context: Context, qid: String) = write(context, utils.quizPinnedKey, pinned(context).filter { it.qid != qid })

    fun recents(context: Context): List<QuizResult> = read(context, utils.quizRecentKey)

    /** Keeps the result as the newest, replacing an older one of the same level. */
    fun addRecent(context: Context, result: QuizResult) = write(context, utils.quizRecentKey,
        listOf(result) + recents(context).filterNot { it.sameLevel(result.local, result.catid, result.subcat, result.level) })

    fun recent(context: Context, local: Boolean, catid: String, subcat: String, level: String): QuizResult? =
        recents(context).firstOrNull { it.sameLevel(local, catid, subcat, level) }

    private fun QuizResult.sameLevel(l: Boolean, c: String, s: String, lv: String) = local == l && catid == c && subcat == s && level == lv

    private inline fun <reified T> read(context: Context, key: String): List<T> =
        sharedHelper.getString(context, key).takeUnless { it.isNullOrEmpty() }
            ?.let { gson.fromJson<List<T>>(it, TypeToken.getParameterized(List::class.java, T::class.java).type) } ?: emptyList()

    private fun write(context: Context, key: String, list: List<Any>) = sharedHelper.putString(context, key, gson.toJson(list))
}

/** A route with its arguments, each encoded so that spaces and slashes survive. */
fun quizRoute(base: String, vararg args: String) = base + args.joinToString("") { "/" + Uri.encode(it) }
