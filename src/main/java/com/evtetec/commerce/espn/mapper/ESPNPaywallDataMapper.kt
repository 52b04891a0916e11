/*
 * Turns a commerce flow into the container the paywall renders. Each screen becomes a Screen whose
 * modules are mapped by type through componentDetail. Group and variant modules recurse through
 * that same mapping. The product list is passed down unchanged to every builder that needs it. Any
 * module that maps to null, such as a webview, is dropped by mapIndexedNotNull. Buttons whose
 * style is "normal" take the legacy gold button instead of the shared button builder.
 */
package com.evtetec.commerce.espn.mapper

import android.content.Context
import com.evtetec.api.commerce.model.Flow
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.api.commerce.model.module.ModuleType
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.container.view.item.Header
import com.evtetec.commerce.mapper.PaywallDataMapper
import com.evtetec.commerce.mapper.bulletLabel
import com.evtetec.commerce.mapper.buildGroupComponent
import com.evtetec.commerce.mapper.button
import com.evtetec.commerce.mapper.carousel
import com.evtetec.commerce.mapper.divider
import com.evtetec.commerce.mapper.horizontalButtonList
import com.evtetec.commerce.mapper.image
import com.evtetec.commerce.mapper.label
import com.evtetec.commerce.mapper.decoratedLabel
import com.evtetec.commerce.mapper.spacer
import com.evtetec.commerce.mapper.toggle
import com.evtetec.commerce.mapper.variants
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.model.core.ProductPackage
import com.evtetec.purchase.CommerceAnalytics

/**
 * Module style that sends a button to legacyButton. Because ButtonStyle.NORMAL has the same value,
 * button() is never reached with that style from this mapper.
 */
private const val STYLE_NORMAL = "normal"

/**
 * The context is used only when mapping decorated labels.
 */
class ESPNPaywallDataMapper(private val context: Context) : PaywallDataMapper {

    private fun Module.buildButton(
        products: List<ProductPackage>,
        lastItem: Boolean,
    ): CommerceComponentDetail = if (style == STYLE_NORMAL) {
        legacyButton()
    } else {
        button(products, lastItem)
    }

    /**
     * The header always shows the same fixed logo image. Decisions and analytics are passed into
     * the container as given.
     */
    override fun flowToCommerceContainer(
        flow: Flow,
        products: List<ProductPackage>,
        screenStyle: ScreenStyle,
        refreshEntitlementsOnDismissal: Boolean,
        analytics: CommerceAnalytics,
    ): CommerceContainer = CommerceContainer(
        screens = flow.screenViews(products, screenStyle),
        header = Header(
            imageUrl = "https://static.example/images/paywalls/logo.png",
        ),
        decisions = flow.decisions,
        analytics = analytics,
    )

    private fun Flow.screenViews(products: List<ProductPackage>, screenStyle: ScreenStyle) =
        screens.map { screen ->
            // Only the last screen takes the requested style
            val style = if (screen == screens.last()) {
                screenStyle
            } else {
                ScreenStyle.REGULAR
            }
            Screen(
                id = screen.id,
                items = screen.modules.mapIndexedNotNull { index, module ->
                    module.componentDetail(
                        firstItem = index == 0,
                        lastItem = index == screen.modules.lastIndex,
                        products = products,
                    )
                },
                backgroundImage = BackgroundImage(
                    url = screen.backgroundImage?.crops?.firstOrNull()?.url,
                ),
                style = style,
                dismissible = screen.showsCloseButton,
            )
        }

    private fun Module.componentDetail(
        firstItem: Boolean,
        lastItem: Boolean,
        products: List<ProductPackage>,
    ): CommerceComponentDetail? = when (type) {
        ModuleType.LABEL -> label(
            products = products,
            firstItem = firstItem,
        )

        ModuleType.DECORATED_LABEL -> decoratedLabel(context, products, firstItem)
        ModuleType.DIVIDER -> divider()
        // Bulleted labels always use the T10 appearance in this paywall.
        ModuleType.BULLETED_LABEL -> bulletLabel(TextAppearance.T10)
        ModuleType.BUTTON -> buildButton(products, lastItem)
        ModuleType.GROUP -> group(products)
        ModuleType.IMAGE -> image()
        ModuleType.HORIZONTAL_BUTTON_LIST -> horizontalButtonList()
        ModuleType.TOGGLE -> toggle()
        ModuleType.SPACER -> spacer()
        ModuleType.CAROUSEL -> carousel()
        ModuleType.VARIANTS -> setupVariant(products)
        ModuleType.WEBVIEW -> null
    }

    /**
     * Modules inside variants are always mapped as neither first nor last, whatever their
     * position.
     */
    private fun Module.setupVariant(products: List<ProductPackage>): CommerceComponentDetail? = variants(
        moduleMapper = { innerModule: Module -> innerModule.componentDetail(firstItem = false, lastItem = false, products = products) },
    )

    /**
     * First and last are computed against the group's own child list, not the screen's list.
     */
    private fun Module.group(products: List<ProductPackage>): CommerceComponentDetail = buildGroupComponent(
        style = style,
        components = modules.mapIndexedNotNull { index, module ->
            module.componentDetail(
                firstItem = index == 0,
                lastItem = index == modules.lastIndex,
                products = products,
            )
        },
    )
}
