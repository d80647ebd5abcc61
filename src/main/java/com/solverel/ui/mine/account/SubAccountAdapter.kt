/*
 * RecyclerView adapter over a mutable list of SubAccountDto. onBindViewHolder fills each row's
 * name, mobile and masked password, then wires the row's switches and buttons. Callers change the
 * data through clear, addDto or addDtos and must notify the adapter themselves, because none of
 * these three does. Tapping the password flips that DTO's seePassword flag and redraws only that
 * row.
 */
package com.solverel.ui.mine.account

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton

import com.solverel.R

/**
 * The sub-accounts of SubAccountManageActivity. A switch that is on stands for status 0; a tap
 * sends the change and the status listeners keep or undo it. Delete posts the row's position.
 */
class SubAccountAdapter(val context: Context) : RecyclerView.Adapter<SubAccountAdapter.MyViewHolder>() {

    var list: ArrayList<SubAccountDto> = ArrayList()

    fun clear() {
        list.clear()
    }

    fun addDto(dtos: ArrayList<SubAccountDto>) {
        list.addAll(dtos)
    }

    /**
     * Replaces the list with the caller's own instance rather than copying it, so later changes
     * the caller makes to that list show up here.
     */
    fun addDtos(dtos: ArrayList<SubAccountDto>) {
        list = dtos
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_account, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dto = list[position]
        holder.tv_name.text = dto.name
        holder.tv_mobile.text = "手机号：" + dto.mobile
        // The stored password appears only while seePassword is true; otherwise six asterisks are
        // shown, whatever its length.
        holder.tv_password.text = "密码：" + if (dto.seePassword) dto.password else "******"
        holder.tv_password.setOnClickListener {
            dto.seePassword = !dto.seePassword
            // Rebinding only this row redraws the password text from the flipped flag.
            notifyItemChanged(position)
        }
        // Setting isChecked in code does not fire a click listener, so restoring the state here
        // triggers no status change.
        holder.tb_manager.isChecked = dto.shopStatus == 0
        holder.tb_manager.setOnClickListener(ShopStatusClickListener(this, position, holder))
        holder.tb_manager_tt.isChecked = dto.tticarstatus == 0
        holder.tb_manager_tt.setOnClickListener(SolverelStatusClickListener(this, position, holder))
        holder.btn_modify.setOnClickListener {
            // Name, password and id are taken straight from this row's DTO.
            SubAccountModifyActivity.open(context, dto.name, dto.password, dto.id)
        }
        holder.btn_delete.setOnClickListener(ManageClickListener(position))
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each child is found once per holder and then cached, so rebinding a recycled holder does
         * no new lookups.
         */
        val tv_name by lazy { itemView.findViewById(R.id.tv_name) as TextView }
        val tv_mobile by lazy { itemView.findViewById(R.id.tv_mobile) as TextView }
        val tv_password by lazy { itemView.findViewById(R.id.tv_password) as TextView }
        val tb_manager by lazy { itemView.findViewById(R.id.tb_manager) as ToggleButton }
        val tb_manager_tt by lazy { itemView.findViewById(R.id.tb_manager_tt) as ToggleButton }
        val btn_modify by lazy { itemView.findViewById(R.id.btn_modify) as Button }
        val btn_delete by lazy { itemView.findViewById(R.id.btn_delete) as Button }
    }
}
