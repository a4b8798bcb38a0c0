/*
 * Implements a product catalogue read from the asset products.tsv: a list, a favourites list and a
 * detail page. Favourites are stored as product ids through the Room dao and matched back against
 * the file. A list click writes the global `selectedProduct` and then navigates, and the detail
 * page reads it from there. The two detail routes share `ProductPage` and differ only in the arrow
 * and label content they pass.
 */
package com.velrovan.kjvbible.view.bibleProduct

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.Entity.roomEntity.FavouriteProduct
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.utils

/** A product of the asset products.tsv; url is its shop page, pictures are files of assets/products/. */
data class Product(val id: Int, val name: String, val price: String, val url: String, val pictures: List<String>, val description: String)

/** The product whose details are open. */
val selectedProduct = mutableStateOf<Product?>(null)

/** "id, name, price, url, pictures (comma separated), description" a line. */
fun loadProducts(context: Context): List<Product> =
    context.assets.open("products.tsv").bufferedReader().readLines().filter { it.isNotBlank() }.map {
        // A line needs six tab-separated fields, and the first must be an integer: fewer fields
        // throws an index error and a bad id throws a number format error. The pictures field is
        // split on commas, so "a.png,b.png" gives two pictures.
        val f = it.split('\t')
        Product(f[0].toInt(), f[1], f[2], f[3], f[4].split(','), f[5])
    }

/**
 * Decodes the picture from assets/products/ on every call, and `use` closes the stream afterwards.
 */
private fun picture(context: Context, name: String): ImageBitmap =
    context.assets.open("products/$name").use { BitmapFactory.decodeStream(it) }.asImageBitmap()

/**
 * A row click stores the product before navigating, so the detail page finds it when it composes.
 */
@Composable
private fun ProductList(navController: NavHostController, products: List<Product>, detailRoute: String) {
    val context = LocalContext.current
    LazyColumn {
        items(products) { product ->
            Row(Modifier.fillMaxWidth().clickable {
                selectedProduct.value = product
                navController.navigate(detailRoute)
            }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The first picture is the thumbnail.
                Image(picture(context, product.pictures.first()), null, Modifier.size(56.dp), contentScale = ContentScale.Crop)
                Column(Modifier.padding(start = 12.dp)) {
                    Text(product.name, fontWeight = FontWeight.Bold, fontSize = utils.text_size_16.nonScaledSp)
                    Text(product.price, fontSize = utils.text_size_14.nonScaledSp)
                }
            }
            Divider()
        }
    }
}

/**
 * The catalogue is read once on entry; the heart button opens the favourites.
 */
@Composable
fun ProductHome(navController: NavHostController) {
    val context = LocalContext.current
    val products = remember { loadProducts(context) }
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar("Bible products", actions = {
            IconButton(onClick = { navController.navigate(Screen.productFavourite.route) }) { Icon(Icons.Filled.Favorite, "Favourites") }
        }) { navController.popBackStack() }
        ProductList(navController, products, Screen.productDetails.route)
    }
}

@Composable
fun ProductFavourite(navController: NavHostController) {
    val context = LocalContext.current
    // Computed once on entry and not refreshed while the screen stays. It keeps the file's order,
    // and a saved id with no line in the file is dropped.
    val favourites = remember {
        val ids = BibleDatabase.getInstance(context).nearbyDao().favouriteProductIds()
        loadProducts(context).filter { it.id in ids }
    }
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar("Favourites") { navController.popBackStack() }
        // When the list is empty the message shows above an empty list.
        if (favourites.isEmpty()) Text("No favourite products", Modifier.padding(16.dp))
        // Rows here open the favourite detail route.
        ProductList(navController, favourites, Screen.favouriteDetail.route)
    }
}

/**
 * The shop-list detail page, with its own back arrow, Buy Now label and forward arrow passed in.
 */
@Composable
fun ProductDetails(navController: NavHostController) = ProductPage(
    navController, ComposableSingletonsProductDetails.backArrow,
    ComposableSingletonsProductDetails.buyNowLabel, ComposableSingletonsProductDetails.forwardArrow
)

/**
 * The same page for the favourites route, with that route's own arrow and label content.
 */
@Composable
fun FavouriteDetail(navController: NavHostController) = ProductPage(
    navController, ComposableSingletonsFavouriteDetail.backArrow,
    ComposableSingletonsFavouriteDetail.buyNowLabel, ComposableSingletonsFavouriteDetail.forwardArrow
)

/** The selected product's pictures (previous/next arrows), details, favourite mark and Buy Now. */
@Composable
private fun ProductPage(
    navController: NavHostController,
    leftArrow: @Composable () -> Unit,
    buyNow: @Composable RowScope.() -> Unit,
    rightArrow: @Composable () -> Unit
) {
    // Draws nothing when no product is selected, for example when the route is reached without a
    // list click.
    val product = selectedProduct.value ?: return
    val context = LocalContext.current
    val dao = BibleDatabase.getInstance(context).nearbyDao()
    // `page` indexes `product.pictures` and starts at 0; `favourite` is read from the dao once and
    // then follows the toggles.
    var page by remember { mutableIntStateOf(0) }
    var favourite by remember { mutableStateOf(product.id in dao.favouriteProductIds()) }
    Column(Modifier.fillMaxSize()) {
        // The toggle writes to the dao first and then flips the local flag, so the icon and its
        // description follow the stored state.
        ChurchTopBar(product.name, actions = {
            IconButton(onClick = {
                if (favourite) dao.removeFavourite(FavouriteProduct(product.id)) else dao.addFavourite(FavouriteProduct(product.id))
                favourite = !favourite
            }) {
                Icon(if (favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, if (favourite) "Remove from favourites" else "Add to favourites")
            }
        }) { navController.popBackStack() }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The description counts from 1: page 1 of three pictures reads "Picture 2 of 3".
            Image(picture(context, product.pictures[page]), "Picture ${page + 1} of ${product.pictures.size}",
                Modifier.fillMaxWidth().height(240.dp), contentScale = ContentScale.Crop)
            // The arrows are disabled at either end; with one picture `lastIndex` is 0, so both
            // are disabled.
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                Button(onClick = { if (page > 0) page-- }, Modifier.semantics { contentDescription = "Previous picture" }, colors = ButtonDefaults.buttonColors(bluer), enabled = page > 0) { leftArrow() }
                Button(onClick = { if (page < product.pictures.lastIndex) page++ }, Modifier.semantics { contentDescription = "Next picture" }, colors = ButtonDefaults.buttonColors(bluer),
                    enabled = page < product.pictures.lastIndex) { rightArrow() }
            }
            Text(product.name, fontWeight = FontWeight.Bold, fontSize = utils.text_size_18.nonScaledSp)
            Text(product.price, fontSize = utils.text_size_16.nonScaledSp)
            Text(product.description, fontSize = utils.textcontent.nonScaledSp)
            // Buy Now opens the product's url with an `ACTION_VIEW` intent.
            Button(
                onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(product.url))) },
                Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(bluer), content = buyNow
            )
        }
    }
}
